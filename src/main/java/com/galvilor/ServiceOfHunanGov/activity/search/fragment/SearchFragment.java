/*
 * Shows paged results for one query passed in through its arguments, in a pull-to-refresh list
 * whose header holds a second list of recommended items. loadData posts the page number, the page
 * size and the Base64-encoded query as JSON. It merges the reply into dataList, or into the header
 * list when a fresh search returns fewer than three hits. Tapping an item in either list plays a
 * click animation, and openTarget then starts the screen that matches the item's target type. page
 * and total are updated from each reply and drive the load-more check.
 */
package com.galvilor.ServiceOfHunanGov.activity.search.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.apply.ApplyInfoActivity;
import com.galvilor.ServiceOfHunanGov.activity.apply.ApplyWebActivity;
import com.galvilor.ServiceOfHunanGov.activity.matters.MatterGuideActivity;
import com.galvilor.ServiceOfHunanGov.activity.news.RichTextActivity;
import com.galvilor.ServiceOfHunanGov.entity.ElasticsearchSearch;
import com.galvilor.ServiceOfHunanGov.entity.Search;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import e.t.CommonUtils;

import app.list.adapter.CollectAdapter;
import app.ui.base.BaseFragment;
import app.ui.common.ClickAnimator;
import app.ui.common.Base64Util;
import app.ui.common.ToastHelper;
import app.common.ApiUrls;
import app.common.DecodedResponseCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SearchFragment extends BaseFragment implements OnItemClickListener, View.OnTouchListener {

    @BindView(R.id.serachRecyclerView)
    public RecyclerView serachRecyclerView;
    @BindView(R.id.serachSmartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    public FragmentActivity activity;
    public CollectAdapter searchAdapter;
    public CollectAdapter recommendAdapter;
    /**
     * page is the last page the server reported and total is the server's hit count; both are
     * overwritten on every successful reply.
     */
    public int page = 1;
    public int total = 0;
    public int pageSize = 10;
    public String searchName;
    public View headerView;
    public List<ElasticsearchSearch> dataList = new ArrayList<>();
    public List<ElasticsearchSearch> recommendList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void initView() {
        activity = getActivity();
        // Consuming touches on the root stops them from reaching the activity's views behind this
        // fragment.
        rootView.setOnTouchListener(this);
        // 将查询变量传入
        Bundle bundle = getArguments();
        // Without arguments, the query falls back to an empty string.
        searchName = bundle != null ? bundle.getString("searchName") : "";

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        serachRecyclerView.setLayoutManager(linearLayoutManager);

        searchAdapter = new CollectAdapter(R.layout.item_recycle_search, dataList,activity);
        searchAdapter.setAnimationEnable(true);
        searchAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        serachRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this);
        searchAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // More is requested only while the pages loaded so far cannot cover total. With total
            // 25 and pageSize 10, page 2 gives 25 > 20 and loads page 3; page 3 then gives 25 >
            // 30, which is false, and loading ends.
            if (total > page * pageSize) {
                loadData(page + 1, false);
            }else {
                searchAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        });
        // The reply is handled asynchronously, after the rest of initView has built the header
        // that the callback uses.
        loadData(1, true);

        headerView = View.inflate(activity, R.layout.layout_search_header, null);
        RecyclerView recommendRecycler = headerView.findViewById(R.id.searchRecyclerView);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recommendRecycler.setLayoutManager(linearLayoutManager2);
        recommendAdapter = new CollectAdapter(R.layout.item_recycle_search, recommendList,activity);
        recommendAdapter.setAnimationEnable(true);
        recommendAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        recommendRecycler.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            ClickAnimator.startClickAnimation(view, activity, anim -> openTarget(recommendList.get(position)));
        });

        // 添加头布局
        searchAdapter.addHeaderView(headerView);

        // 刷新监听
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> loadData(1, true));

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }


    public final void loadData(Integer searchPage, boolean isRefresh) {
        // Every request hides the keyboard, including pull-to-refresh and load-more.
        CommonUtils.hideSoftInput(activity);
        Map<String, Object> map = new HashMap();
        map.put("page", searchPage);
        map.put("pageSize", pageSize);
        // The query and the fixed type value are Base64-encoded before they go into the JSON body;
        // page and pageSize are sent as plain numbers.
        map.put("key", Base64Util.encode(searchName));
        map.put("type", Base64Util.encode("1"));
        JSONObject jsonObject = new JSONObject(map);
        String url = ApiUrls.SearchApi.searchUrl;
        PostRequest<Search> request = new PostRequest<>(url);
        request.upJson(jsonObject.toString());
        request.execute(new DecodedResponseCallback<Search>(Search.class) {
            @Override
            public void onBusinessSuccess(String code, String message, Response<Search> res) {
                Search resultSearch = res.body();
                page=resultSearch.getPage();
                total=resultSearch.getTotal();
                List<ElasticsearchSearch> data = resultSearch.getData();
                // 刷新状态
                if (isRefresh){
                    dataList.clear();
                    smartRefreshLayout.finishRefresh(true);
                }else {
                    searchAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // 判断data数据是否小于3或没有,如果没有显示暂无搜索内容,如果小于3,显示推荐数据,若不小于3,显示搜索数据
                if (isRefresh&&data!=null&&data.size()<3){
                    recommendList.clear();
                    recommendList.addAll(data);
                    recommendAdapter.notifyDataSetChanged();
                    headerView.findViewById(R.id.noneSearchContent).setVisibility(data.size()>0?View.GONE:View.VISIBLE);
                    dataList.addAll(resultSearch.getRecommendData());
                    searchAdapter.notifyDataSetChanged();
                }else {
                    // The recommended section in the header is hidden whenever the real hits are
                    // shown.
                    headerView.findViewById(R.id.searchRecommendRL).setVisibility(View.GONE);
                    if (data != null) {
                        dataList.addAll(resultSearch.getData());
                    }
                    searchAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onBusinessFailure(String code, String message, Response<Search> res) {
                // The refresh indicator is closed on every failure, while the load-more footer is
                // marked failed only for page loads.
                smartRefreshLayout.finishRefresh(false);
                if (!isRefresh) {
                    searchAdapter.getLoadMoreModule().loadMoreFail();
                }
                ToastHelper.showToastWithState(SearchFragment.this.activity, ToastHelper.ToastState.error, message);
            }

        });

    }


    /**
     * targetType values 1 to 4 each open a different screen and pass the item's id; for 2 they
     * also pass its url, name and login flag. Any other value opens nothing.
     */
    public final void openTarget(ElasticsearchSearch elasticsearchSearch) {
        String targetType = elasticsearchSearch.getTargetType();
        switch (targetType) {
            case "2":
                Intent serviceIntent;
                // For type 2, a targetEnable of "0" opens the web screen and anything else opens
                // the info screen, both with the same extras.
                if ("0".equals(elasticsearchSearch.getTargetEnable())) {
                    serviceIntent = new Intent(activity, ApplyWebActivity.class);
                } else {
                    serviceIntent = new Intent(activity, ApplyInfoActivity.class);
                }
                serviceIntent.putExtra("applyUrl", elasticsearchSearch.getTargetUrl());
                serviceIntent.putExtra("applyName", elasticsearchSearch.getTargetName());
                serviceIntent.putExtra("applyId", elasticsearchSearch.getSearchId());
                serviceIntent.putExtra("judgeLogin",elasticsearchSearch.getJudgeLogin());
                startActivity(serviceIntent);
                break;
            case "3":
                Intent policyIntent = new Intent(activity, RichTextActivity.class);
                // Types 3 and 4 use the same screen and differ only in the newsType extra, "2" or
                // "3".
                policyIntent.putExtra("newsType", "2");
                policyIntent.putExtra("newsId", elasticsearchSearch.getSearchId());
                startActivity(policyIntent);
                break;
            case "4":
                Intent newsIntent = new Intent(activity, RichTextActivity.class);
                newsIntent.putExtra("newsType", "3");
                newsIntent.putExtra("newsId", elasticsearchSearch.getSearchId());
                startActivity(newsIntent);
                break;
            case "1":
                Intent matterIntent = new Intent(activity, MatterGuideActivity.class);
                matterIntent.putExtra("id", elasticsearchSearch.getSearchId());
                startActivity(matterIntent);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // openTarget runs in the animation's callback rather than directly, and picks the tapped
        // row from dataList.
        ClickAnimator.startClickAnimation(view, activity, anim -> openTarget(dataList.get(i)));
    }
}
