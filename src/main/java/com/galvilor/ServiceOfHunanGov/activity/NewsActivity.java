/*
 * Hosts the news screen. init stores the activity as its own context and passes the title bar to
 * O.a. It then issues an a_2 request for the news-list URL and hands the result to a NewsCallback
 * given this activity. The static getTag and getContext methods let other classes read an
 * instance's tag and context fields.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.common.core.activity.NewsCallback;
import app.common.core.base.BaseActivity;
import app.common.core.config.ApiUrls;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.google.android.material.tabs.TabLayout;

import f.i.a.k.a_2;

/**
 * 新闻
 */

public class NewsActivity extends BaseActivity {

    /**
     * Class-object concatenation uses its toString, e.g. "class
     * com.galvilor.ServiceOfHunanGov.activity.NewsActivityTAG".
     */
    public String tag = NewsActivity.class+"TAG";
    /**
     * Set only in init, so it is null until init has run.
     */
    public Context context;

    public RelativeLayout titleBar;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public void newsClick(View view) {
        // Only the return id finishes the activity; any other id falls to the default branch and
        // does nothing.
        switch (view.getId()) {
            case R.id.newsReturn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void init() {
        context = this;
        O.a(context,titleBar,0);

        String apiName = ApiUrls.newsListUrl;
        a_2 request = new a_2<>(apiName);
        request.a(new NewsCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    /**
     * 获取tag
     * @param v 外部类
     * @return String tag
     */
    public static String getTag(NewsActivity v){
        return v.tag;
    }

    /**
     * 获取context
     * @param v 外部类
     * @return Context      上下文
     */
    public static Context getContext(NewsActivity v){
        return v.context;
    }
}
