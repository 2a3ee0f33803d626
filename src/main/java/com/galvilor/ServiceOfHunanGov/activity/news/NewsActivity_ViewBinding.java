/*
 * Looks up the news activity's tab strip and view pager by id under the given root and assigns
 * them after a type check. unbind leaves both fields set.
 */
package com.galvilor.ServiceOfHunanGov.activity.news;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class NewsActivity_ViewBinding implements Unbinder {
    public NewsActivity_ViewBinding(NewsActivity target, View source) {

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.newsTabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.newsViewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
