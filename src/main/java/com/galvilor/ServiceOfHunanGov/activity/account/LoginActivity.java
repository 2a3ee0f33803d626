package com.galvilor.ServiceOfHunanGov.activity.account;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.fragment.LoginFragment;
import com.google.android.material.tabs.TabLayout;

import e.t.w;

import app.list.adapter.FragmentTabAdapter;
import app.ui.base.BaseActivity;

import java.util.ArrayList;

/*登录*/
public class LoginActivity extends BaseActivity {

    @BindView
    public ImageView loginReturn;
    @BindView
    public TabLayout tabLayout;
    @BindView
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void loadData() {
        w.a(this,loginReturn,"rl",0);

        // Tab order, fragment order in frags and the title array must stay aligned: index 0 is
        // personal login and index 1 is legal-person login.
        final TabLayout.g_2 tab1 = tabLayout.c();//创建Tab页
        tab1.a(getText(R.string.txt_personage_login));//设置文本
        tabLayout.a(tab1,tabLayout.a_4.isEmpty());

        final TabLayout.g_2 tab2 = tabLayout.c();//创建Tab页
        tab2.a(getText(R.string.txt_legal_person_login));//设置文本
        tabLayout.a(tab2,tabLayout.a_4.isEmpty());

        LoginFragment loginFragment1 = new LoginFragment();
        Bundle bundle1 = new Bundle();
        // Both pages are the same LoginFragment, told apart only by the userType argument: "1"
        // here, "2" for the second.
        bundle1.putString("userType","1");
        loginFragment1.setArguments(bundle1);

        LoginFragment loginFragment2 = new LoginFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("userType","2");
        loginFragment2.setArguments(bundle2);

        ArrayList<Fragment> frags = new ArrayList<>();
        frags.add(loginFragment1);
        frags.add(loginFragment2);

        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(j(),frags,
                new String[]{getString(R.string.txt_personage_login),getString(R.string.txt_legal_person_login)});
        viewPager.setAdapter(fragmentTabAdapter);
        viewPager.setCurrentItem(0);
        tabLayout.a(viewPager,true,false);

        TabLayout.d_2 tabSelectedListener = new TabLayout.d_2() {
            @Override
            public void c(TabLayout.g_2 tab) {
                // Selecting a tab moves the pager to the page given by tab.d.
                viewPager.setCurrentItem(tab.d);
            }
            @Override
            public void a(TabLayout.g_2 tab) { }
            @Override
            public void b(TabLayout.g_2 tab) { }
        };
        // The contains check keeps the listener from being added twice if this runs again.
        if (!tabLayout.F.contains(tabSelectedListener)) {
            tabLayout.F.add(tabSelectedListener);
        }
        loginReturn.setOnClickListener(view -> finish());
    }
}
