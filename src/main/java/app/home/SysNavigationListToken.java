/*
 * Captures List<SysNavigation> as a Gson TypeToken, so its getType() keeps the element type that
 * erasure would otherwise drop.
 */
package app.home;

import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.entity.SysNavigation;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class SysNavigationListToken extends TypeToken<List<SysNavigation>> {
    public SysNavigationListToken(HomeActivity activity) {
    }
}
