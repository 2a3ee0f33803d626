/*
 * Shows two swipeable login pages, personal and legal-person, each a LoginFragment that is given
 * its user type through arguments. The tabs and the pager are linked both ways, and the back icon
 * closes the activity.
 */
package com.galvilor.ServiceOfHunanGov.activity.account;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.fragment.LoginFragment;
import com.google.android.material.tabs.TabLayout;

import e.t.CommonUtils;

import app.list.adapter.FragmentTabAdapter;
import app.ui.base.BaseActivity;

import java.util.ArrayList;

/*登录*/
public class LoginActivity extends BaseActivity {

    @BindView(R.id.loginReturn)
    public ImageView loginReturn;
    @BindView(R.id.loginTabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.loginViewPager)
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void loadData() {
        CommonUtils.adjustStatusBar(this,loginReturn,"rl",0);

        final TabLayout.Tab tab1 = tabLayout.newTab();//创建Tab页
        tab1.setText(getText(R.string.txt_personage_login));//设置文本
        tabLayout.addTab(tab1);

        final TabLayout.Tab tab2 = tabLayout.newTab();//创建Tab页
        tab2.setText(getText(R.string.txt_legal_person_login));//设置文本
        tabLayout.addTab(tab2);

        // Both pages use the same fragment class, and only the "userType" argument differs: "1"
        // for the personal page and "2" for the legal-person page. It is set before the fragment
        // is handed to the adapter.
        LoginFragment loginFragment1 = new LoginFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("userType","1");
        loginFragment1.setArguments(bundle1);

        LoginFragment loginFragment2 = new LoginFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("userType","2");
        loginFragment2.setArguments(bundle2);

        ArrayList<Fragment> frags = new ArrayList<>();
        frags.add(loginFragment1);
        frags.add(loginFragment2);

        // Fragments and titles are matched by index, so the two lists must stay in the same order.
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(),frags,
                new String[]{getString(R.string.txt_personage_login),getString(R.string.txt_legal_person_login)});
        viewPager.setAdapter(fragmentTabAdapter);
        viewPager.setCurrentItem(0);
        // With autoRefresh true, the tab strip is filled from the adapter's page titles and
        // follows later adapter changes, and swiping the pager selects the matching tab.
        tabLayout.setupWithViewPager(viewPager,true);

        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager to the page with the same index; unselect and
                // reselect need no action.
                viewPager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }
            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        loginReturn.setOnClickListener(view -> finish());
    }
}
