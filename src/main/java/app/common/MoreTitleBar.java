/*
 * Wraps a shared title bar inside an activity's layout. The constructor looks up the return
 * button, title, status-bar placeholder and a "more" container by id, and makes the return button
 * finish the activity. setStatusBarColor sizes the placeholder to the system status bar height and
 * tints it, returning this for chaining.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvilor.ServiceOfHunanGov.R;

/**
 * <p>公共标题</p>
 * <pre>
 *     说明：公共的标题，用于改变状态栏背景
 * </pre>
 */
public class MoreTitleBar {
    public Activity activity;
    public TextView returnButton;
    public TextView titleView;
    public View statusBarView;
    public LinearLayout moreLayout;

    public MoreTitleBar(Activity activity) {
        this.activity = activity;
        returnButton = activity.findViewById(R.id.appReturn);
        titleView = activity.findViewById(R.id.appTitle);
        RelativeLayout titleBar = activity.findViewById(R.id.appTitleBar);
        statusBarView = activity.findViewById(R.id.appStatusBar);
        moreLayout = activity.findViewById(R.id.ll_more);
        returnButton.setOnClickListener(v -> {
            MoreTitleBar.this.activity.finish();
        });
    }
    public TextView getMoreTextView(){
        // Assumes the first child of the more container is a TextView; any other type throws
        // ClassCastException, and an empty container yields null.
        return (TextView) moreLayout.getChildAt(0);
    }

    public MoreTitleBar setStatusBarColor(int colorResId) {
        // 将状态栏占位View的高度设为系统状态栏高度
        Context context = this.activity;
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the platform has no status_bar_height resource the height becomes -1, the value of
        // MATCH_PARENT, so the placeholder fills its parent.
        int statusBarHeight = identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : -1;
        ViewGroup.LayoutParams layoutParams = this.statusBarView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        this.statusBarView.setLayoutParams(layoutParams);
        this.statusBarView.setVisibility(View.VISIBLE);
        this.statusBarView.setBackgroundColor(activity.getResources().getColor(colorResId));
        return this;
    }
}
