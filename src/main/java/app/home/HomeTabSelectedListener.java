/*
 * Switches the home screen's pages and restyles the tab headers as the user moves between tabs.
 * Each tab's position indexes both the view pager page and activity.navigations, whose entries
 * supply a normal and a checked icon and font colour. Selecting a tab jumps the pager without
 * animation and applies the checked style. Unselecting restores the normal style, and reselecting
 * does nothing.
 */
package app.home;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.tabs.TabLayout;

public class HomeTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final HomeActivity activity;

    public HomeTabSelectedListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        // Tabs without a custom view skip restyling; a custom view must contain tabIcon and
        // tabTitle.
        if (customView != null) {
            ImageView tabIcon = customView.findViewById(R.id.tabIcon);
            TextView tabTitle = customView.findViewById(R.id.tabTitle);
            Glide.with(activity.context)
                    .load(activity.navigations.get(tab.getPosition()).getDisplayIcon())
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(tabIcon);
            // Color.parseColor throws IllegalArgumentException if the stored colour string is not
            // in a form such as "#RRGGBB".
            tabTitle.setTextColor(Color.parseColor(activity.navigations.get(tab.getPosition()).getDisplayFontColor()));
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition(), false);
        View customView = tab.getCustomView();
        if (customView != null) {
            ImageView tabIcon = customView.findViewById(R.id.tabIcon);
            TextView tabTitle = customView.findViewById(R.id.tabTitle);
            Glide.with(activity.context)
                    .load(activity.navigations.get(tab.getPosition()).getDisplayCheckIcon())
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(tabIcon);
            tabTitle.setTextColor(Color.parseColor(activity.navigations.get(tab.getPosition()).getDisplayCheckFontColor()));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
