/*
 * Shows a paged news list for one category. initView reads "newsCategoryId", loads page 1, and
 * reloads page 1 on pull-to-refresh. loadPage sends a form request, and NewsListResponseCallback
 * receives both this fragment and the refresh flag. The static accessors and setters give outside
 * classes read and write access to page, loading, adapter, list, helper and client. onItemClick
 * plays a click animation and then opens either a rich-text screen or a web screen for the tapped
 * item.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import support.fragment.host.HostActivity;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.NewsWebActivity;
import com.galvilor.ServiceOfHunanGov.activity.RichTextActivity;
import com.galvilor.ServiceOfHunanGov.entity.NewsVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import shared.app.core.adapter.NewsAdapter;
import shared.app.core.listener.NewsListResponseCallback;
import shared.recycler.adapter.base.quick.BaseQuickAdapter;
import shared.common.tools.RequestClient;
import shared.common.tools.RefreshHelper;
import shared.http.core.request.base.FormRequestParams;
import shared.http.core.request.FormRequest;
import shared.app.core.base.BaseFragment;
import shared.app.core.api.ApiUrls;
import shared.app.core.util.ViewAnimator;
import shared.text.helper.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    public HostActivity activity;
    public RecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Current page number. It starts at 1 and is changed only through setPage in this code.
     */
    public int page = 1;
    public RequestClient requestClient = new RequestClient();
    public NewsAdapter newsAdapter;
    /**
     * Category sent with each request. It is "" until the arguments supply one, and
     * Bundle.getString returns null when the key is missing.
     */
    public String categoryId = "";
    public final String logTag = StringUtils.tagFor(NewsFragment.class, new StringBuilder(), "TAG");
    /**
     * Loading flag that is read and written only through isLoading and setLoading.
     */
    public boolean loading = false;
    public RefreshHelper refreshHelper = new RefreshHelper();
    /**
     * onItemClick looks items up by position in this list. It must therefore hold the same
     * entries, in the same order, as the adapter displays.
     */
    public List<NewsVo> newsList = new ArrayList();

    public static String logTagOf(NewsFragment fragment) {
        return fragment.logTag;
    }

    public static int pageOf(NewsFragment fragment) {
        return fragment.page;
    }

    public static boolean isLoading(NewsFragment fragment) {
        return fragment.loading;
    }

    public static RefreshHelper refreshHelperOf(NewsFragment fragment) {
        return fragment.refreshHelper;
    }

    public static List newsListOf(NewsFragment fragment) {
        return fragment.newsList;
    }

    public static RequestClient requestClientOf(NewsFragment fragment) {
        return fragment.requestClient;
    }

    public static NewsAdapter newsAdapterOf(NewsFragment fragment) {
        return fragment.newsAdapter;
    }

    public static HostActivity activityOf(NewsFragment fragment) {
        return fragment.activity;
    }

    /**
     * Each setter returns the value it assigned, so callers can use it inside an expression.
     */
    public static int setPage(NewsFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    public static boolean setLoading(NewsFragment fragment, boolean loading) {
        fragment.loading = loading;
        return loading;
    }

    public static NewsAdapter setNewsAdapter(NewsFragment fragment, NewsAdapter newsAdapter) {
        fragment.newsAdapter = newsAdapter;
        return newsAdapter;
    }

    /**
     * Lets outside code run loadPage with any page number and refresh flag.
     */
    public static void callLoadPage(NewsFragment fragment, Integer pageNumber, boolean refresh) {
        fragment.loadPage(pageNumber, refresh);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public void initView() {
        this.activity = getActivity();
        Bundle bundle = this.mArguments;
        // Without arguments, nothing is loaded and no refresh listener is set.
        if (bundle != null) {
            this.categoryId = bundle.getString("newsCategoryId");
            loadPage(1, true);
            // Pull-to-refresh always reloads page 1 with refresh set to true.
            this.smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadPage(1, true));
        }
    }

    public final void loadPage(Integer pageNumber, boolean refresh) {
        FormRequestParams request = new FormRequest<>(ApiUrls.newsListUrl);
        // pageNumber is unboxed here, so it must not be null.
        int intValue = pageNumber;
        request.params.put("page", intValue, new boolean[]{true});
        // Each request asks for at most 10 items per page within the current category.
        request.params.put("pageSize", 10, new boolean[]{true});
        request.params.put("categoryId", this.categoryId, new boolean[]{true});
        request.execute(new NewsListResponseCallback(this, refresh));
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Navigation runs in the animation callback, so it starts only after the click animation.
        ViewAnimator.playClick(view, this.activity, animation -> {
            NewsVo newsVo = this.newsList.get(position);
            // A categoryType of "1" or "4" opens NewsWebActivity with the link, id, title and a
            // "webType" of "0". Any other type opens RichTextActivity with the type and id.
            if (!newsVo.getCategoryType().equals("1") && !newsVo.getCategoryType().equals("4")) {
                Intent intent = new Intent(this.activity, RichTextActivity.class);
                intent.putExtra("newsType", newsVo.getCategoryType());
                intent.putExtra("newsId", newsVo.getNewsId());
                startActivity(intent);
                return;
            }
            Intent intent2 = new Intent(this.activity, NewsWebActivity.class);
            intent2.putExtra("URL", newsVo.getBlink());
            intent2.putExtra("newsId", newsVo.getNewsId());
            intent2.putExtra("newsTitle", newsVo.getTitle());
            intent2.putExtra("webType", "0");
            startActivity(intent2);
        });
    }
}
