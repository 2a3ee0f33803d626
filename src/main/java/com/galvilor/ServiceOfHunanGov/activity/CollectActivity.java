/*
 * Shows two collected-item pages in a ViewPager under a pair of tab labels. Tab clicks call
 * setTabSelected and setCurrentItem with the same index, keeping label styling and page in step,
 * and page changes go to a CollectPageChangeListener that receives this activity. Index 0 is the
 * app page and 1 the matter page throughout.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.fragment.CollectAppFragment;
import com.galvilor.ServiceOfHunanGov.fragment.CollectMatterFragment;

import app.main.core.adapter.FragmentTabAdapter;
import app.main.core.base.BaseActivity;
import app.main.core.listener.CollectPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity {

    public TextView collectApply;
    public TextView collectMatter;
    public RelativeLayout titleBar;
    public ViewPager viewPager;


    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    public void CollectOnclick(View view) {
        switch (view.getId()) {
            case R.id.collectApply:
                setTabSelected(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.collectMatter:
                setTabSelected(1);
                viewPager.setCurrentItem(1);
                break;

            case R.id.collectReturn:
                finish();
                break;
        }
    }

    //修改按钮的状态
    public final void setTabSelected(int index) {
        // Any index other than 0, not just 1, styles the matter tab as selected; the selected
        // label gets the rounded background and white text, the other loses its background and
        // turns theme blue.
        if (0 == index) {
            collectApply.setBackgroundResource(R.drawable.shape_round_bg);
            collectApply.setTextColor(getResources().getColor(R.color.white));
            collectMatter.setBackgroundDrawable(null);
            collectMatter.setTextColor(getResources().getColor(R.color.themeblue));

        } else {
            collectApply.setBackgroundDrawable(null);
            collectApply.setTextColor(getResources().getColor(R.color.themeblue));
            collectMatter.setBackgroundResource(R.drawable.shape_round_bg);
            collectMatter.setTextColor(getResources().getColor(R.color.white));
        }

    }

    @Override
    public void initView() {
        O.a(CollectActivity.this,titleBar,"ll",0);

        //创建适配器
        List<Fragment> fragments = new ArrayList<>();
        // List order fixes the page indexes the tabs use: app fragment at 0, matter fragment at 1.
        fragments.add(new CollectAppFragment());
        fragments.add(new CollectMatterFragment());
        // The two empty strings give both pages blank titles.
        FragmentTabAdapter adapter = new FragmentTabAdapter(j(), fragments, new String[]{"", ""});
        viewPager.setAdapter(adapter);

        //默认在第一项
        viewPager.setCurrentItem(0);
        // ViewPager raises limits below 1 to 1, so with two pages both stay created.
        viewPager.setOffscreenPageLimit(0);
        viewPager.a(new CollectPageChangeListener(this));
    }
}
