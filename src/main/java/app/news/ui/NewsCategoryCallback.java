/*
 * Turns a successful news-category response into the tabbed pager of the news screen. For each
 * category it creates a NewsFragment carrying the category id and name, collects the tab titles,
 * installs a FragmentTabAdapter on the activity's ViewPager, and links the TabLayout to it. On a
 * business failure it passes the server message to the activity's error handler.
 */
package app.news.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.common.ResponseCallback;
import app.list.adapter.FragmentTabAdapter;
import app.ui.common.ToastHelper;

import com.galvilor.ServiceOfHunanGov.activity.news.NewsActivity;
import com.galvilor.ServiceOfHunanGov.activity.news.fragment.NewsFragment;
import com.galvilor.ServiceOfHunanGov.entity.news.NewsCategory;
import com.google.android.material.tabs.TabLayout;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NewsCategoryCallback extends ResponseCallback<List<NewsCategory>> {
    public final NewsActivity activity;

    /**
     * The Type passed in describes List<NewsCategory>, so the base callback can parse the body
     * into that list.
     */
    public NewsCategoryCallback(NewsActivity activity, Type t) {
        super(t);
        this.activity = activity;
    }

    @Override
    public void onBusinessSuccess(String code, String message, Response<List<NewsCategory>> httpResponse) {
        //加载资讯类型成功
        final List<NewsCategory> newsCategoryList = httpResponse.body();
        // Titles and fragments are built in step: index i of tab names the fragment at index i.
        // Three categories give titles and fragments at 0–2, and an empty list gives an empty
        // pager.
        final String tab[] = new String[newsCategoryList.size()];
        ArrayList<Fragment> mFragments = new ArrayList<>();
        //添加fragment
        for (int i = 0; i < newsCategoryList.size(); i++) {
            NewsCategory newsCategory = newsCategoryList.get(i);
            tab[i] = newsCategory.getCategoryName();
            Fragment fragment = new NewsFragment();
            Bundle bundle = new Bundle();
            // Each page is its own fragment instance, and it learns which category to show only
            // from these two arguments.
            bundle.putString("newsCategoryId", newsCategory.getId());
            bundle.putString("newsCategoryName", newsCategory.getCategoryName());
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        //访问适配器 viewPager 使用
        activity.viewPager.setAdapter(new FragmentTabAdapter(activity.getSupportFragmentManager(), mFragments, tab));
        //默认显示第一页
        activity.viewPager.setCurrentItem(0);
        //预加载多少个页面
        activity.viewPager.setOffscreenPageLimit(1);
        // Passing true keeps the tabs in step with the pager's adapter, so the titles follow the
        // adapter just installed above.
        activity.tabLayout.setupWithViewPager(activity.viewPager, true);
        //监听当前tablayout
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            //点击某个选项卡后回调
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the chosen page without a scroll animation, even
                // across several pages.
                activity.viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        if (tabSelectedListener != null) {
            activity.tabLayout.addOnTabSelectedListener(tabSelectedListener);
        }
    }

    @Override
    public void onBusinessFailure(String code, String message, Response<List<NewsCategory>> httpResponse) {
        // Reports failures through the activity's handler with the error toast state and the
        // server's message.
        NewsActivity.handleError(activity, ToastHelper.ToastState.error, message);
    }
}
