/*
 * Looks up the ViewPager and TabLayout in the inflated view and assigns them to HomeActivity's
 * fields; findRequiredViewAsType throws when either is missing. unbind leaves both set.
 */
package com.galvilor.ServiceOfHunanGov.activity.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

/**
 * 功能：主页控件绑定
 */
public class HomeActivity_ViewBinding implements Unbinder {

    public HomeActivity_ViewBinding(HomeActivity aActivity, View view) {
        // 绑定ViewPager
        aActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.homeViewPager, "field 'viewPager'", ViewPager.class);
        // 绑定TabLayout
        aActivity.tabLayout = Utils.findRequiredViewAsType(view, R.id.homeTabLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
    }
}
