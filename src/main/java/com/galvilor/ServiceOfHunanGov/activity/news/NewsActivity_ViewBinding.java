package com.galvilor.ServiceOfHunanGov.activity.news;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.google.android.material.tabs.TabLayout;

import f.b.d_2;

public class NewsActivity_ViewBinding implements Unbinder {
    public NewsActivity_ViewBinding(NewsActivity target, View source) {

        target.tabLayout = d_2.b(source, R.id.newsTabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = d_2.b(source, R.id.newsViewPager, "field 'viewPager'", ViewPager.class);
    }
}
