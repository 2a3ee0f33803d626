package app.callback;

import com.galvilor.ServiceOfHunanGov.activity.MainActivity;
import com.galvilor.ServiceOfHunanGov.entity.SysAvdBanner;

import h.i.b.d0.a;

import java.util.List;

/**
 * Exists only to fix the type argument List<SysAvdBanner>; it holds no state.
 */
public class BannerTypeToken extends a<List<SysAvdBanner>> {

	public BannerTypeToken(MainActivity activity) {}
}
