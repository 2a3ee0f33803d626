/*
 * Shows the user's collected items of target type "3" as a paged list with pull-to-refresh, and
 * lets the user open or remove each entry. initView reads the user id and asks loadData for page
 * 1. loadData posts the page request; on success it either rebuilds the list and adapter (refresh)
 * or appends the next page (load-more). The adapter's load-more listener asks for currentPage + 1
 * until pageSize * currentPage reaches totalCount. The collections list is shared by the adapter,
 * the item click that opens RichTextActivity and the child click that deletes an entry after a
 * confirm dialog.
 */
package com.galvilor.ServiceOfHunanGov.activity.collect.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.news.RichTextActivity;
import com.galvilor.ServiceOfHunanGov.dialog.PromptDialog;
import com.galvilor.ServiceOfHunanGov.entity.PagingBean;
import com.galvilor.ServiceOfHunanGov.entity.UserCollection;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import e.t.CommonUtils;

import app.list.adapter.CollectNewsAdapter;
import app.ui.common.PopupHelper;
import app.ui.common.ToastHelper;
import app.ui.common.ClickAnimator;
import app.ui.common.Base64Util;
import app.ui.base.BaseFragment;
import app.common.ApiUrls;
import app.common.DecodedResponseCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 功能：收藏-新闻
 */
public class CollectNewsFragment extends BaseFragment implements OnItemClickListener, OnItemChildClickListener {

    /**
     * 收藏-新闻
     */
    @BindView(R.id.collectNewsNull)
    public ImageView collectNewsNull;

    /**
     * 收藏-新闻-列表样式
     */
    @BindView(R.id.collectNewsRecyclerView)
    public RecyclerView recyclerView;

    /**
     * 收藏-新闻-智能刷新布局
     */
    @BindView(R.id.collectNewsSmartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * 收藏-新闻-初始化当前获取数据的页码
     */
    public int currentPage = 1;

    /**
     * 收藏-新闻-初始化总共的数据数量
     */
    public int totalCount = 0;

    /**
     * 收藏-新闻-初始化分页的单页数量
     */
    public int pageSize = 10;

    /**
     * 收藏-新闻-Json转换类
     */
    public Gson gson = new Gson();

    /**
     * 收藏-新闻-返回的收藏内容
     */
    public List<UserCollection> collections = new ArrayList<>();

    /**
     * 收藏-新闻-列表样式适配器
     */
    public CollectNewsAdapter adapter;

    /**
     * 收藏-新闻-日志组件
     */
    public final String tag = CollectMatterFragment.class.getSimpleName().concat("TAG");

    /**
     * 收藏-新闻-用户id
     */
    public String userId;

    /**
     * 收藏-新闻-获取上下文
     */
    public androidx.fragment.app.FragmentActivity activity10;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_news;
    }

    /**
     * Uses smartRefreshLayout, so it must run after the binding class has set the views; both the
     * first load and every pull-down request page 1 as a refresh, which replaces the rows and the
     * adapter.
     */
    @Override
    public void initView() {
        // 获取上下文
        activity10 = getActivity();
        // 获取用户id
        userId = PopupHelper.getUserId(activity10);
        // 加载网络请求数据
        loadData(1, true);
        // 下拉刷新的监听
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData(1, true));
    }

    /**
     * item的子控件点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
        // The entry is captured before the dialog opens, so the callback removes this object
        // rather than whatever sits at the position by then.
        UserCollection collection = collections.get(position);
        PromptDialog promptDialog = PromptDialog.newInstance(new String[]{"温馨提示", "确认取消收藏?", "暂不取消", "确认"});
        promptDialog.show(getChildFragmentManager(), "取消收藏");
        // The delete request runs only when the dialog's confirm listener fires; choosing not to
        // cancel leaves the list untouched.
        promptDialog.listener = () -> {
            // Type "3" matches the targetType used in loadData, so entries of the listed kind are
            // deleted.
            CommonUtils.deleteCollection(userId, "3", collection.getTargetId(), gson, (message, isSuccess) -> {
                if (isSuccess) {
                    collections.remove(collection);
                    adapter.notifyDataSetChanged();
                    // When the last row is removed, the empty-state image takes the list's place.
                    if (collections.size() <= 0) {
                        collectNewsNull.setVisibility(View.VISIBLE);
                    }
                }
                // The toast shows on both outcomes, with the message passed back by the delete
                // call.
                ToastHelper.showToastWithState(activity, isSuccess ? ToastHelper.ToastState.success : ToastHelper.ToastState.error, message);
            });
        };
    }

    /**
     * 收藏-新闻-加载网络数据
     *
     * @param page      页码
     * @param isRefresh 刷新判断
     */
    @SuppressWarnings("unchecked")
    public final void loadData(int page, boolean isRefresh) {
        // page and pageSize go in as numbers, userId as stored, and targetType "3" Base64-encoded;
        // the JSONObject built from this map becomes the posted JSON body.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("userId", userId);
        map.put("pageSize", pageSize);
        map.put("targetType", Base64Util.encode("3"));
        JSONObject jsonObject = new JSONObject(map);
        CommonUtils.log("d", tag, jsonObject.toString());
        final PostRequest request = new PostRequest<>(ApiUrls.CollectionApi.collectionsUrl);
        // Tagging the request with the fragment lets OkGo cancel its requests by this tag.
        request.tag(this);
        request.upJson(jsonObject.toString());
        // The anonymous TypeToken keeps the generic PagingBean<UserCollection> type, so the
        // callback can parse the body into it.
        request.execute(new DecodedResponseCallback<PagingBean<UserCollection>>(new TypeToken<PagingBean<UserCollection>>() {
        }.getType()) {
            @Override
            public void onBusinessSuccess(String cod, String msg, Response<PagingBean<UserCollection>> httpResponse) {
                PagingBean<UserCollection> pagingBean = httpResponse.body();
                CommonUtils.log("d", "fjiajiofhaoifh", CommonUtils.getGson().toJson(httpResponse.body()));
                CommonUtils.log("d", "fjiajiofhaoifh", CommonUtils.getGson().toJson(pagingBean.getData()));
                // currentPage and totalCount are taken from the response, not from the requested
                // page, and drive the load-more check below.
                currentPage = pagingBean.getPage();
                totalCount = pagingBean.getTotal();
                int size = pagingBean.getData().size();
                // The empty-state image follows the row count of the page just received.
                collectNewsNull.setVisibility(size <= 0 ? View.VISIBLE : View.GONE);
                // A refresh clears the old rows first and then builds a new layout manager and
                // adapter over collections, registering the remove-button id and both click
                // listeners again each time.
                if (isRefresh) {
                    collections.clear();
                    smartRefreshLayout.finishRefresh(true);
                    collections.addAll(pagingBean.getData());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity10);
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    adapter = new CollectNewsAdapter(R.layout.item_recycle_collect_news, collections, activity10);
                    recyclerView.setAdapter(adapter);
                    adapter.addChildClickViewIds(new int[]{R.id.collectNewsRemove});
                    adapter.setOnItemChildClickListener(CollectNewsFragment.this);
                    adapter.setOnItemClickListener(CollectNewsFragment.this);
                    // Example: with pageSize 10, currentPage 2 and totalCount 25, 20 < 25, so page
                    // 3 is requested; after page 3 arrives, 30 >= 25 and loading ends.
                    adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                        if (totalCount <= (pageSize * currentPage)) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else loadData((currentPage + 1), false);
                    });
                } else {
                    // Load-more path: marks the pending load as complete and appends this page's
                    // rows through the adapter.
                    adapter.getLoadMoreModule().loadMoreComplete();
                    adapter.addData(pagingBean.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onBusinessFailure(String cod, String msg, Response<PagingBean<UserCollection>> httpResponse) {
                // The refresh indicator is stopped on any failure. A failed load-more can only
                // start from the adapter's listener, so adapter is already set when loadMoreFail
                // is called.
                smartRefreshLayout.finishRefresh(false);
                if (!isRefresh) {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                ToastHelper.showToastWithState(activity, ToastHelper.ToastState.error, msg);
            }
        });
    }

    /**
     * 新闻适配器条目点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter bgaQuickAdapter, View view, int i) {
        // Navigation starts in the animation callback; the entry at i is read then, and its target
        // id goes out as newsId with newsType "3".
        ClickAnimator.startClickAnimation(view, activity10, animation -> {
            UserCollection address = collections.get(i);
            Intent intent = new Intent(activity10, RichTextActivity.class);
            intent.putExtra("newsType", "3");
            intent.putExtra("newsId", address.getTargetId());
            startActivity(intent);
        });
    }
}
