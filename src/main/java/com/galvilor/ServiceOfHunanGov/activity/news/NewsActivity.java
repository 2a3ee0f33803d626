/*
 * Shows the news section. loadData sets the title bar text and colour, then sends a GET for the
 * category list, tagged with this activity. It passes the response to NewsCategoryCallback
 * together with this activity and a parsing type built from NewsCategoryTypeToken. handleError is
 * a static helper that shows a state toast on a given instance.
 */
package com.galvilor.ServiceOfHunanGov.activity.news;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.google.android.material.tabs.TabLayout;

import app.news.ui.NewsCategoryCallback;
import app.news.ui.NewsCategoryTypeToken;
import app.ui.base.BaseActivity;
import app.common.ApiUrls;
import app.common.TitleBar2;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.request.GetRequest;
import app.ui.common.ToastHelper;

/**
 * Description: 新闻资讯  - 新闻栏目
 */
public class NewsActivity extends BaseActivity  {

    @BindView(R.id.newsTabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.newsViewPager)
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    public void loadData() {
        TitleBar2 loginTitleBar = new TitleBar2(this);
        String s = getResources().getString(R.string.txt_news_information);
        loginTitleBar.titleView.setText(s);
        loginTitleBar.setStatusBarColor(R.color.white);

        // 获取栏目
        Request request = new GetRequest<>(ApiUrls.NewsApi.categoriesUrl);
        request.tag(NewsActivity.this);
        // The callback gets both this activity and the element type, so parsing and any use of the
        // result happen outside this class.
        request.execute(new NewsCategoryCallback(this, new NewsCategoryTypeToken(NewsActivity.this).getType()));
    }

    /**
     * Static and public, so code that holds only an activity reference, such as a response
     * callback, can report an error; it simply forwards to ToastHelper.
     */
    public static void handleError(NewsActivity activity, ToastHelper.ToastState state, String message) {
        ToastHelper.showToastWithState(activity, state, message);
    }

}
