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
import h.l.a.k.c.e_2;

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
        e_2 request = new h.l.a.k.a<>(ApiUrls.NewsApi.categoriesUrl);
        request.e_3 = (NewsActivity.this);
        request.a(new NewsCategoryCallback(this, new NewsCategoryTypeToken(NewsActivity.this).b));
    }

}
