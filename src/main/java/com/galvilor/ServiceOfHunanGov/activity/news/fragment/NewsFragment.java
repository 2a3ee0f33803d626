/*
 * Shows a paged, pull-to-refresh list of news items for one category and opens a tapped item in a
 * web or rich-text screen. initView reads the category id from the fragment arguments, wires up
 * the RecyclerView, adapter, load-more listener and refresh listener, then requests page 1. Each
 * list request is made by loadNews, whose callback writes the returned page number and next-page
 * flag back into the page and hasNextPage fields. The load-more listener reads those fields to
 * decide what to request next. newsList backs both the adapter redraw and the position lookup on
 * click.
 */
package com.galvilor.ServiceOfHunanGov.activity.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.news.NewsWebActivity;
import com.galvilor.ServiceOfHunanGov.activity.news.RichTextActivity;
import com.galvilor.ServiceOfHunanGov.entity.news.News;
import com.galvilor.ServiceOfHunanGov.entity.news.NewsPaging;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.list.adapter.NewsAdapter;
import app.ui.base.BaseFragment;
import app.common.ApiUrls;
import app.common.ResponseCallback;
import app.ui.common.ClickAnimator;
import app.ui.common.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * describe:按分类加载新闻列表的Fragment页面
 */
public class NewsFragment extends BaseFragment implements OnItemClickListener {

    @BindView(R.id.newsRecyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.newsSmartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    public FragmentActivity activity;
    public NewsAdapter newsAdapter;
    /**
     * Holds the page number the server last reported, not the one requested; load-more asks for
     * page + 1.
     */
    public int page = 1;
    /**
     * Starts false, so a load-more triggered before the first successful response just ends
     * loading.
     */
    public boolean hasNextPage = false;
    public String categoryId = "";
    public List<News> newsList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public void initView() {
        activity = getActivity();
        Bundle bundle = getArguments();
        // Without arguments nothing is set up: no adapter, no listeners and no first load.
        if (bundle != null) {
            // Bundle.getString yields null when the key is missing, and that value is passed to
            // params as is.
            categoryId = bundle.getString("newsCategoryId");

            // 设置 recyclerView
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(activity, R.drawable.shape_rv_divider_item)));
            recyclerView.addItemDecoration(dividerItemDecoration);

            // The adapter is built over newsList. loadNews mutates this same list and onItemClick
            // indexes it by adapter position, so positions must stay aligned with it.
            newsAdapter = new NewsAdapter(R.layout.item_recycle_news1, newsList, activity);
            recyclerView.setAdapter(newsAdapter);
            // 点击事件
            newsAdapter.setOnItemClickListener(this);
            // 加载更多
            newsAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                // Example: a response with page 2 and isNextPage true makes the next scroll-to-end
                // request page 3. Once a response reports no next page, the footer is switched to
                // its end state instead.
                if (!hasNextPage) {
                    // 没有更多数据
                    newsAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    loadNews(page + 1, false);
                }
            });

            // The initial load uses refresh mode, so the list is cleared and finishRefresh is
            // called even though no pull gesture started it.
            loadNews(1, true);

            // 下拉刷新
            smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadNews(1, true));
        }
    }

    /**
     * describe：加载新闻
     *
     * @param page    页码
     * @param refresh 是否刷新
     */
    public final void loadNews(Integer page, boolean refresh) {
        // The page parameter shadows the field; the callback writes the field explicitly through
        // NewsFragment.this.
        String url = ApiUrls.NewsApi.moreNewsUrl;
        GetRequest request = new GetRequest(url);
        // Ten items per page. The tag ties the request to this fragment so OkGo can cancel it by
        // tag.
        request
                .params("pageSize", 10, new boolean[0])
                .params("categoryId", categoryId, new boolean[0])
                .params("page", page.intValue(), new boolean[0])
                .tag(this);
        request .execute(new ResponseCallback<NewsPaging>(new TypeToken<NewsPaging>() {}.getType()) {
            @Override
            public void onBusinessFailure(String code, String message, Response<NewsPaging> response) {
                // Failure ends whichever indicator started the request: the refresh header in a
                // failed state, or the load-more footer in its fail state. page and newsList stay
                // unchanged.
                ToastHelper.showToastWithState(NewsFragment.this.activity, ToastHelper.ToastState.error, message);
                if (refresh) {
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    newsAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onBusinessSuccess(String code, String message, Response<NewsPaging> response) {
                NewsPaging data = response.body();
                // 更新当前 NewsPaging 数据
                NewsFragment.this.page = data.getPage();
                NewsFragment.this.hasNextPage = data.getIsNextPage();

                // Refresh replaces the list with the returned page; load-more appends to it.
                if (refresh) {
                    // 下拉刷新
                    newsList.clear();
                    smartRefreshLayout.finishRefresh(true);
                } else {
                    newsAdapter.getLoadMoreModule().loadMoreComplete();
                }
                newsList.addAll(data.getNews());
                // The list was changed in place, so the whole adapter is redrawn rather than a
                // range.
                newsAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 点击动画回调中跳转
        ClickAnimator.startClickAnimation(view, activity, animation -> {
            // The item is read when the animation callback runs, using the position captured at
            // click time.
            News news = newsList.get(position);
            // Category types 1 and 4 open the item's link in the web screen with webType 0. Any
            // other type, including null, opens the rich-text screen by id and type.
            if ("1".equals(news.getCategoryType()) || "4".equals(news.getCategoryType())) {
                // 链接
                Intent intent = new Intent(activity, NewsWebActivity.class);
                intent.putExtra("URL", news.getBlink());
                intent.putExtra("newsId", news.getNewsId());
                intent.putExtra("newsTitle", news.getTitle());
                intent.putExtra("webType", "0");
                startActivity(intent);
            } else {
                // 类型
                Intent intent = new Intent(activity, RichTextActivity.class);
                intent.putExtra("newsType", news.getCategoryType());
                intent.putExtra("newsId", news.getNewsId());
                startActivity(intent);
            }
        });
    }
}
