/*
 * Gives Gson the full generic type List<SysNavigation> through a TypeToken subclass, whose
 * getType() keeps the element type.
 */
package app.home;

import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.entity.SysNavigation;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class SysNavigationTypeToken extends TypeToken<List<SysNavigation>> {
    public SysNavigationTypeToken(HomeActivity activity) {
    }
}
