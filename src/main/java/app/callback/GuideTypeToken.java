package app.callback;

import com.galvilor.ServiceOfHunanGov.activity.MainActivity;
import com.galvilor.ServiceOfHunanGov.entity.SysAvdGuide;

import h.i.b.d0.a;

import java.util.List;

/**
 * Exists only to fix the type argument List<SysAvdGuide>; it holds no state.
 */
public class GuideTypeToken extends a<List<SysAvdGuide>> {

	public GuideTypeToken(MainActivity activity) {}
}
