/*
 * One shared list of open activities; exitApp finishes each of them and then empties the list.
 */
package app.ui.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的Activity，退出应用时全部关闭
 */
public class AppManager {
    public static final AppManager instance = new AppManager();
    public final List<Activity> activities = new ArrayList<>();

    public void exitApp() {
        // Looping over a copy keeps the loop intact if finishing an activity alters the list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
