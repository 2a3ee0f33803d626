/*
 * Keeps two tab strips in step and turns a tab choice into a scroll jump. Selecting tab N here
 * moves the indicator of strip 1 to N, clears activity.isLoaded and smooth-scrolls the activity's
 * scroll view to that section. It shares this state with TabSyncListenerAlt.
 */
package app.matters.guide;

import android.util.Log;

import com.galvilor.ServiceOfHunanGov.activity.matters.MatterGuideActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * tab 单击事件
 */
public class TabSyncListener implements TabLayout.OnTabSelectedListener {

    /**
     * 上级activity
     */
    public final MatterGuideActivity activity;

    /**
     * 构造
     *
     * 初始化 TabSyncListener 对象
     *
     * @param activity 上级activity
     */
    public TabSyncListener(final MatterGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
        // Reselect and unselect only log the position.
        Log.i("tab", "onTabReselected: " + tab.getPosition());
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
        Log.i("tab", "onTabUnselected: " + tab.getPosition());
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        // 同步另一组 tab
        final int mPosition = tab.getPosition();
        // setScrollPosition only moves the other strip's indicator and selects no tab there, so
        // TabSyncListenerAlt's onTabSelected does not fire from this call.
        activity.tabLayoutList.get(1).setScrollPosition(mPosition, 0F, false, true);
        // 取消滚动 联动
        activity.isLoaded = false;
        // Each target is the section view's top minus 100 px, so a top of 1200 scrolls to 1100.
        // Any position other than 0 to 4 only syncs the strip and clears the flag.
        if (mPosition == 0) {
            // 事项要素
            activity.scrollView.smoothScrollTo(0, activity.recyclerViewList.get(0).getTop() - 100);
        }
        if (mPosition == 1) {
            activity.scrollView.smoothScrollTo(0, activity.textViewList.get(9).getTop() - 100);
        }
        if (mPosition == 2) {
            activity.scrollView.smoothScrollTo(0, activity.textViewList.get(10).getTop() - 100);
        }
        if (mPosition == 3) {
            activity.scrollView.smoothScrollTo(0, activity.textViewList.get(13).getTop() - 100);
        }
        if (mPosition == 4) {
            activity.scrollView.smoothScrollTo(0, activity.textViewList.get(14).getTop() - 100);
        }
    }
}
