/*
 * Captures the List<SysAvdBanner> generic type for Gson, so getType() on an instance yields the
 * type a decoder needs.
 */
package app.callback;

import com.galvilor.ServiceOfHunanGov.activity.MainActivity;
import com.galvilor.ServiceOfHunanGov.entity.SysAvdBanner;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BannerTypeToken extends TypeToken<List<SysAvdBanner>> {

	public BannerTypeToken(MainActivity activity) {}
}
