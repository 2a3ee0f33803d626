/*
 * Shows the user's collected items on three pages, one fragment each, inside a ViewPager. The
 * controls in the header act as tabs, and a return control closes the screen. getLayoutId supplies
 * the layout and the binding class fills the fields. loadData then builds the pager, selects the
 * first page and installs a page-change listener. Tab clicks only move the pager. Only the
 * page-change listener recolours the tabs, so a swipe and a tab click both end in the same styling
 * code.
 */
package com.galvilor.ServiceOfHunanGov.activity.collect;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.collect.fragment.CollectApplyFragment;
import com.galvilor.ServiceOfHunanGov.activity.collect.fragment.CollectMatterFragment;
import com.galvilor.ServiceOfHunanGov.activity.collect.fragment.CollectNewsFragment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import e.t.CommonUtils;

import app.list.adapter.FragmentTabAdapter;
import app.ui.base.BaseActivity;

import java.util.ArrayList;

public class CollectActivity extends BaseActivity {

    /**
     * Tab for page 0. Its index must match the position at which loadData adds the matching
     * fragment.
     */
    @BindView(R.id.collectApply)
    public QMUIRoundButton collectApply;
    /**
     * Tab for page 1. Unlike its neighbours it is a plain TextView, but the listener styles it the
     * same way.
     */
    @BindView(R.id.collectMatter)
    public TextView collectMatter;
    /**
     * Tab for page 2, highlighted by the listener's final else branch.
     */
    @BindView(R.id.collectNews)
    public QMUIRoundButton collectNews;
    @BindView(R.id.collectTitleBar)
    public RelativeLayout titleBar;
    @BindView(R.id.collectViewPager)
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    /**
     * One handler serves all four ids. The binding class attaches it to each view.
     */
    @OnClick({R.id.collectReturn, R.id.collectApply, R.id.collectMatter, R.id.collectNews})
    public void collectClick(View view) {
        // Each tab id maps to a fixed pager index: apply 0, matter 1, news 2. This is the same
        // order as fragmentList. Reordering one side without the other makes a tab open the wrong
        // page.
        switch (view.getId()) {
            case R.id.collectApply:
                viewPager.setCurrentItem(0);
                break;
            case R.id.collectMatter:
                viewPager.setCurrentItem(1);
                break;
            case R.id.collectNews:
                viewPager.setCurrentItem(2);
                break;
            // Return closes the activity instead of changing the page.
            case R.id.collectReturn:
                finish();
                break;
        }
    }

    @Override
    public void loadData() {
        CommonUtils.adjustStatusBar(this, titleBar, "ll", 0);

        // The order of these adds fixes the page indexes that collectClick and onPageSelected rely
        // on.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new CollectApplyFragment());
        fragmentList.add(new CollectMatterFragment());
        fragmentList.add(new CollectNewsFragment());
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragmentList, new String[]{"", ""}));
        // No colour change happens here. The listener is only added on the next lines, so the
        // starting tab colours come from the layout rather than from onPageSelected.
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // One tab gets a themeColor background with white text, and the other two get the
                // reverse. Positions 0 and 1 are tested explicitly. Any other position, which with
                // three pages can only be 2, highlights collectNews.
                if (position == 0) {
                    collectApply.setBackgroundColor(getResources().getColor(R.color.themeColor));
                    collectApply.setTextColor(getResources().getColor(R.color.white));
                    collectMatter.setBackgroundColor(getResources().getColor(R.color.white));
                    collectMatter.setTextColor(getResources().getColor(R.color.themeColor));
                    collectNews.setBackgroundColor(getResources().getColor(R.color.white));
                    collectNews.setTextColor(getResources().getColor(R.color.themeColor));
                } else if (position == 1) {
                    collectMatter.setBackgroundColor(getResources().getColor(R.color.themeColor));
                    collectMatter.setTextColor(getResources().getColor(R.color.white));
                    collectApply.setBackgroundColor(getResources().getColor(R.color.white));
                    collectApply.setTextColor(getResources().getColor(R.color.themeColor));
                    collectNews.setBackgroundColor(getResources().getColor(R.color.white));
                    collectNews.setTextColor(getResources().getColor(R.color.themeColor));
                } else {
                    collectMatter.setBackgroundColor(getResources().getColor(R.color.white));
                    collectMatter.setTextColor(getResources().getColor(R.color.themeColor));
                    collectApply.setBackgroundColor(getResources().getColor(R.color.white));
                    collectApply.setTextColor(getResources().getColor(R.color.themeColor));
                    collectNews.setBackgroundColor(getResources().getColor(R.color.themeColor));
                    collectNews.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
