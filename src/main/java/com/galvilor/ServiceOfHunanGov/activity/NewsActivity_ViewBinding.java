/*
 * Binds a NewsActivity to its layout. The constructor fills the target's titleBar, tabLayout and
 * viewPager fields from what d_2.b returns for the matching news ids. It then sets a
 * NewsReturnListener, built from this binding and the target, on the view d_2.a returns for
 * newsReturn.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.common.core.activity.NewsReturnListener;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.google.android.material.tabs.TabLayout;

import d.a.d_2;

public class NewsActivity_ViewBinding implements Unbinder {
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    target.titleBar = d_2.b(source, R.id.newsTitleBar, "field 'titleBar'", RelativeLayout.class);
    target.tabLayout = d_2.b(source, R.id.newsTabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = d_2.b(source, R.id.newsViewPager, "field 'viewPager'", ViewPager.class);
    View view = d_2.a(source, R.id.newsReturn, "method 'newsClick'");
    view.setOnClickListener(new NewsReturnListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
