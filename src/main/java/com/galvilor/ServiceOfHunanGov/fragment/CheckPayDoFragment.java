/*
 * Sets up a three-tab screen over a ViewPager and requests its category data. initView adds the
 * tabs, computes tabPadding from the host, then posts categoryParams to Urls.checkPayDoUrl. The
 * reply goes to a CheckPayCallback holding this fragment; recyclerViews and pagerAdapter are not
 * filled in this class.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import c.l.a.k_2;
import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.google.android.material.tabs.TabLayout;

import app.common.core.adapter.CheckPayAdapter;
import app.common.core.api.Urls;
import app.common.core.base.BaseFragment;
import app.common.core.callback.CheckPayCallback;
import app.common.core.util.EncodeUtil;
import f.f.b.p;
import f.f.b.z;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 我要办-我要查-我要缴
 **/

public class CheckPayDoFragment extends BaseFragment {

    public ViewPager viewPager;
    public TabLayout tabLayout;

    public p requestClient = new p();
    public z refreshHelper = new z();
    //PagerList集合
    public List<RecyclerView> recyclerViews = new ArrayList<>();
    //日志标签
    public final String TAG = CheckPayDoFragment.class.getSimpleName() + "TAG";
    //请求参数
    public String categoryParams = new StringBuilder("{\"categoryType\":\"").append(EncodeUtil.encode("0")).append("\"}").toString();
    //15dp换算后的像素值
    public int tabPadding;

    //Activity
    public k_2 hostActivity;

    //适配器
    public CheckPayAdapter pagerAdapter;

    @Override
    public void initView() {
        hostActivity = getActivity();

        // A limit of 2 keeps two pages on each side of the current one, so with three tabs every
        // page stays created once any of them is shown.
        viewPager.setOffscreenPageLimit(2);

        // Tabs are added in this order, so their positions 0, 1 and 2 follow it.
        TabLayout.f_2 doTab = tabLayout.d();
        doTab.a("我要办");
        tabLayout.a(doTab);
        TabLayout.f_2 checkTab = tabLayout.d();
        checkTab.a("我要查");
        tabLayout.a(checkTab);
        TabLayout.f_2 payTab = tabLayout.d();
        payTab.a("我要缴");
        tabLayout.a(payTab);
        // Runs after hostActivity is assigned, because that value is passed in.
        tabPadding = O.c(hostActivity, 15.0F);
        f.i.a.k.b_2 categoryRequest = new f.i.a.k.b_2<>(Urls.checkPayDoUrl);
        categoryRequest.b(categoryParams);
        categoryRequest.a(new CheckPayCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_pay_do;
    }

}
