/*
 * Constructing an instance makes the given activity's status bar translucent through
 * QMUIStatusBarHelper; the object holds no state.
 */
package common.app.core.util;

import android.app.Activity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 沉浸式状态栏：创建时即把页面设为全屏、布局浸入状态栏
 */
public class ActivityHelper {
    public ActivityHelper(Activity activity) {
        QMUIStatusBarHelper.translucent(activity);
    }
}
