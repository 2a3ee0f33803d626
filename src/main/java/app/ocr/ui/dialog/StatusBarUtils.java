/*
 * Colors the status bar area of an activity by drawing its own views rather than painting the
 * window's status bar. applyStatusBarColor makes the system bar transparent and sets the content
 * root to fit system windows. It then finds or creates two full-width views in the decor view,
 * named statusbar_view and translucent_view, each as tall as getStatusBarHeight reports. The
 * second view lays a black tint over the first, and the tint's opacity comes from the shared
 * statusBarAlpha.
 */
package app.ocr.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

import androidx.core.view.ViewCompat;

public class StatusBarUtils {

    public static float statusBarAlpha = 0.2f;

    /**
     * Holds the activity from the latest applyStatusBarColor call; its resources and package name
     * are used to resolve both view ids.
     */
    public static Activity hostActivity;

    public static void applyStatusBarColor(Activity activity, int color) {
        hostActivity = activity;
        float alpha = statusBarAlpha;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        ViewGroup decorView = (ViewGroup) window.getDecorView();
        View rootView = ((ViewGroup) window.getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        if (rootView != null) {
            ViewCompat.setFitsSystemWindows(rootView, true);
        }

        View statusBarView = decorView.findViewById(hostActivity.getResources().getIdentifier("statusbar_view","id", hostActivity.getPackageName()));

        // Looking the view up by id first lets repeated calls reuse it instead of stacking another
        // view.
        if (statusBarView == null) {
            statusBarView = new View(decorView.getContext());
            statusBarView.setId(hostActivity.getResources().getIdentifier("statusbar_view","id", hostActivity.getPackageName()));
            decorView.addView(statusBarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(decorView.getContext())));
        }

        statusBarView.setBackgroundColor(color);
        statusBarView.setVisibility(View.VISIBLE);

        View translucentView = decorView.findViewById(hostActivity.getResources().getIdentifier("translucent_view","id", hostActivity.getPackageName()));
        if (translucentView == null) {
            translucentView = new View(decorView.getContext());
            translucentView.setId(hostActivity.getResources().getIdentifier("translucent_view","id", hostActivity.getPackageName()));
            decorView.addView(translucentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(decorView.getContext())));
        }

        // With the default alpha of 0.2, (int) (0.2f * 255) is 51, so the tint is black at 51 of
        // 255 opacity.
        translucentView.setBackgroundColor(Color.argb((int) (alpha * 255), 0, 0, 0));
    }


    /**
     * Reads the internal dimen resource id by reflection and converts it to pixels for the given
     * context. Any failure is printed and yields 0, which gives the added views zero height.
     */
    public static int getStatusBarHeight(Context context) {

        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int statusBarHeight = 0;
        try {
            // 通过反射读取系统内部的状态栏高度资源
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            statusBarHeight = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(statusBarHeight);
        } catch (Exception e) {
            e.printStackTrace();
            statusBarHeight = 0;
        }
        return statusBarHeight;
    }
}
