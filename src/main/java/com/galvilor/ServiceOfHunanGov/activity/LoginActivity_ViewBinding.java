/*
 * Assigns LoginActivity's return image, icon image, tab layout and view pager from source. No
 * listeners are attached and the target is not kept, so unbind clears nothing and all four fields
 * stay set.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.google.android.material.tabs.TabLayout;

import d.a.d_2;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        target.loginReturn = d_2.b(source, R.id.loginReturn, "field 'loginReturn'", ImageView.class);
        target.loginIcon = d_2.b(source, R.id.loginIcon, "field 'loginIcon'", ImageView.class);
        target.tabLayout = d_2.b(source, R.id.loginTabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = d_2.b(source, R.id.loginViewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
