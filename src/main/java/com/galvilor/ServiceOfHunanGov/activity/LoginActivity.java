/*
 * Builds the login view: a rounded launcher icon, two tabs, and a ViewPager holding two
 * LoginFragment instances. The fragments differ only in their userType argument, "1" for personal
 * login and "2" for legal-person login. The tabs are linked to the pager, tab changes go to
 * LoginTabSelectedListener, and pagerAdapterOf exposes the adapter to that listener's side.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import c.l.a.Fragment;
import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.fragment.LoginFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;

import app.common.support.listener.LoginTabSelectedListener;
import app.common.support.adapter.LoginPagerAdapter;
import app.common.support.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {
    public ImageView loginReturn;
    public ImageView loginIcon;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public LoginPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        O.a(this, loginReturn, "rl", 0);
        // The launcher icon is scaled to 300 by 300 pixels, with corners rounded by 20.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(300, 300);
        Glide.with(this).load(R.mipmap.ic_launcher).apply(requestOptions).into(loginIcon);
        TabLayout.Tab tabPerson = tabLayout.newTab();
        tabPerson.setText("个人登录");
        tabLayout.addTab(tabPerson);
        TabLayout.Tab tabEnterprise = tabLayout.newTab();
        tabEnterprise.setText("法人登录");
        tabLayout.addTab(tabEnterprise);

        Fragment loginPersonFragment = new LoginFragment();
        Bundle bundlePerson = new Bundle();
        bundlePerson.putString("userType", "1");
        loginPersonFragment.setArguments(bundlePerson);
        Fragment loginEnterpriseFragment = new LoginFragment();
        Bundle bundleEnterprise = new Bundle();
        bundleEnterprise.putString("userType", "2");
        loginEnterpriseFragment.setArguments(bundleEnterprise);
        List<Fragment> list = new ArrayList<>();
        list.add(loginPersonFragment);
        list.add(loginEnterpriseFragment);
        // Page order and titles match the tabs: index 0 is personal login with userType "1", and
        // index 1 is legal-person login with userType "2".
        pagerAdapter = new LoginPagerAdapter(j(), list, new String[]{"个人登录", "法人登录"});
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Linking to the pager makes tab and page selection follow each other. Passing true keeps
        // the tabs in step if the adapter changes.
        tabLayout.setupWithViewPager(viewPager, true);
        tabLayout.addOnTabSelectedListener(new LoginTabSelectedListener(LoginActivity.this));
        // The return image only closes this activity.
        loginReturn.setOnClickListener((view) -> LoginActivity.this.finish());
    }

    // 供回调类访问
    public static LoginPagerAdapter pagerAdapterOf(LoginActivity obj) {
        return obj.pagerAdapter;
    }
}
