/*
 * Captures the List<SysAvdGuide> generic type for Gson, so getType() on an instance yields the
 * type a decoder needs.
 */
package app.callback;

import com.galvilor.ServiceOfHunanGov.activity.MainActivity;
import com.galvilor.ServiceOfHunanGov.entity.SysAvdGuide;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GuideTypeToken extends TypeToken<List<SysAvdGuide>> {

	public GuideTypeToken(MainActivity activity) {}
}
