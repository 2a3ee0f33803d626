/*
 * Lists the user's collected items of target type "1" in a RecyclerView with pull-to-refresh and
 * load-more, and handles taps on the rows. initView reads the user id and requests page 1.
 * loadData posts the paging request and, on success, either rebuilds the list and adapter
 * (refresh) or appends the page (load more). The page and total fields, updated from each reply,
 * decide whether the load-more listener requests another page. Tapping a row opens the login
 * screen or an apply screen. Tapping the remove control asks for confirmation, deletes on the
 * server, and then removes the row locally.
 */
package com.galvilor.ServiceOfHunanGov.activity.collect.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.apply.ApplyInfoActivity;
import com.galvilor.ServiceOfHunanGov.activity.apply.ApplyWebActivity;
import com.galvilor.ServiceOfHunanGov.dialog.PromptDialog;
import com.galvilor.ServiceOfHunanGov.entity.PagingBean;
import com.galvilor.ServiceOfHunanGov.entity.UserCollection;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import e.t.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import app.list.adapter.CollectAppAdapter;
import app.ui.base.BaseFragment;
import app.common.ApiUrls;
import app.common.DecodedResponseCallback;
import app.ui.common.Base64Util;
import app.ui.common.ClickAnimator;
import app.ui.common.PopupHelper;
import app.ui.common.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CollectApplyFragment extends BaseFragment implements OnItemClickListener, OnItemChildClickListener {

    /**
     * Set in initView from getActivity(). It is the context for the layout manager, adapter,
     * intents and login checks.
     */
    public androidx.fragment.app.FragmentActivity hostActivity;
    /**
     * Read once in initView and reused by every list and delete request.
     */
    public String userId;
    public final String tag = CollectApplyFragment.class.getSimpleName() + "TAG";

    /**
     * Overwritten from each successful reply, never incremented locally. The load-more listener
     * requests page + 1.
     */
    public int page = 1;       // 当前页码
    public int total = 0;      // 收藏总数
    /**
     * Sent in each request and used in the load-more check, so changing it affects both.
     */
    public int pageSize = 10;
    public CollectAppAdapter adapter;
    /**
     * Passed unchanged to CommonUtils.deleteCollection with every delete.
     */
    public Gson requestTag = new Gson();
    /**
     * Rows are read from here by index in both click handlers. A refresh replaces the contents,
     * and a confirmed delete removes from it.
     */
    public List<UserCollection> collections = new ArrayList<>();

    @BindView(R.id.collectApplyNull)
    public ImageView collectAppNull;
    @BindView(R.id.collectApplyRecyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.collectApplySmartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_apply;
    }

    @Override
    public void initView() {

        hostActivity = getActivity();
        // userId must be read before the first loadData, because the request body includes it.
        userId = PopupHelper.getUserId(hostActivity);
        loadData(1, true);

        // 设置下拉刷新
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData(1, true));
    }

    /**
     * 获取被收藏数据
     */
    public final void loadData(Integer page, boolean isRefreshPager) {

        // The body holds page, userId, pageSize and a targetType passed through Base64Util.encode.
        // The matter list sends the same keys with "2".
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("userId", userId);
        params.put("pageSize", pageSize);
        params.put("targetType", Base64Util.encode("1"));

        JSONObject jsonObject = new JSONObject(params);
        CommonUtils.log("d", tag, jsonObject.toString());
        String url = ApiUrls.CollectionApi.collectionsUrl;
        PostRequest request = new PostRequest<>(url);
        // OkGo can cancel requests by tag; this one carries the fragment as its tag.
        request.tag(this);
        request.upJson(jsonObject.toString());
        // The anonymous TypeToken keeps the generic PagingBean<UserCollection> type at runtime, so
        // the callback can parse the body into it.
        request.execute(new DecodedResponseCallback<PagingBean<UserCollection>>(new TypeToken<PagingBean<UserCollection>>() {
                }.getType()) {
                    @Override
                    public void onBusinessSuccess(String busCode, String busMsg, Response<PagingBean<UserCollection>> response) {

                        PagingBean<UserCollection> pagingBean = response.body();
                        // page and total come from the server and feed the load-more check below.
                        CollectApplyFragment.this.page = pagingBean.getPage();
                        CollectApplyFragment.this.total = pagingBean.getTotal();

                        // Visibility follows the size of the page just received, in both refresh
                        // and load-more mode.
                        collectAppNull.setVisibility(pagingBean.getData().size() <= 0 ? View.VISIBLE : View.GONE);
                        // On refresh the list is cleared and refilled. A new layout manager and
                        // adapter are built each time, so the listeners are registered again on
                        // every refresh.
                        if (isRefreshPager) {

                            collections.clear();
                            smartRefreshLayout.finishRefresh(true);
                            collections.addAll(pagingBean.getData());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
                            layoutManager.setOrientation(RecyclerView.VERTICAL);
                            recyclerView.setLayoutManager(layoutManager);

                            adapter = new CollectAppAdapter(R.layout.item_recycle_collect_apply, collections, hostActivity);
                            adapter.addChildClickViewIds(R.id.collectAppRemove);
                            recyclerView.setAdapter(adapter);
                            adapter.setOnItemChildClickListener(CollectApplyFragment.this);
                            adapter.setOnItemClickListener(CollectApplyFragment.this);
                            // More pages exist while total exceeds pageSize * page. For example,
                            // with total 25 and pageSize 10, after page 2 the test 25 > 20 passes
                            // and page 3 is requested. After page 3 the test 25 > 30 fails and
                            // loadMoreEnd stops further loading.
                            adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {

                                if (total > CollectApplyFragment.this.pageSize * CollectApplyFragment.this.page) {
                                    CollectApplyFragment.this.loadData(CollectApplyFragment.this.page + 1, false);
                                } else {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                }
                            });
                        } else {
                            // Load more reaches here only through the listener registered in the
                            // refresh branch, so adapter already exists.
                            adapter.getLoadMoreModule().loadMoreComplete();
                            adapter.addData(pagingBean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onBusinessFailure(String busCode, String busMsg, Response<PagingBean<UserCollection>> response) {

                        // A failure stops the refresh spinner in either mode. Only load-more marks
                        // the footer as failed, because after a failed first refresh no adapter
                        // exists yet.
                        smartRefreshLayout.finishRefresh(false);
                        if (!isRefreshPager) {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                        ToastHelper.showToastWithState(activity, ToastHelper.ToastState.error, busMsg);
                    }
                });
    }

    /**
     * 点击事件
     *
     * @param itemView 点击的主体组件
     * @param position 主体组件位置
     */
    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View itemView, int position) {

        // The row's action runs in the animation callback, after the click animation, and reads
        // collections by position at that moment.
        ClickAnimator.startClickAnimation(itemView, hostActivity, animation -> {
            UserCollection collection = collections.get(position);
            // Items whose judgeLogin is "1" need a logged-in user. Without one, only the login
            // screen opens.
            if ("1".equals(collection.getJudgeLogin()) && !PopupHelper.isUserLoggedIn(hostActivity)) {       // 未登录状态
                hostActivity.startActivity(new Intent(hostActivity, LoginActivity.class));
            } else {
                Intent intent;
                // targetEnable "0" opens the web screen. Any other value, including null, opens
                // the info screen. Both receive the same four extras.
                if ("0".equals(collection.getTargetEnable())) {
                    intent = new Intent(hostActivity, ApplyWebActivity.class);
                } else {
                    intent = new Intent(hostActivity, ApplyInfoActivity.class);
                }
                intent.putExtra("applyUrl", collection.getTargetUrl());
                intent.putExtra("applyName", collection.getTargetName());
                intent.putExtra("applyId", collection.getTargetId());
                intent.putExtra("judgeLogin", collection.getJudgeLogin());
                startActivity(intent);
            }
        });
    }

    /**
     * 子组件点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {

        // The dialog shows at once; the delete runs only when its listener fires on confirmation.
        PromptDialog prompt = PromptDialog.newInstance(new String[]{"温馨提示", "确认取消收藏?", "暂不取消", "确认"});
        prompt.show(getChildFragmentManager(), "取消收藏");
        // The item is looked up at click time, by the position clicked.
        UserCollection collection = collections.get(position);
        prompt.listener = () -> {
            // The delete passes type "1" as a plain string, while the list request sends it
            // through Base64Util.encode.
            CommonUtils.deleteCollection(userId, "1", collection.getTargetId(), requestTag, (busMsg, isSuccess) -> {
                if (!isSuccess) {
                    ToastHelper.showToastWithState(activity, ToastHelper.ToastState.error, busMsg);
                    return;
                }

                // The row is removed by equality with the captured object, not by its old index.
                collections.remove(collection);
                adapter.notifyDataSetChanged();
                // The adapter is notified first. When the last row goes, the empty placeholder is
                // shown.
                if (collections.size() <= 0) {
                    collectAppNull.setVisibility(View.VISIBLE);
                }
                ToastHelper.showToastWithState(activity, ToastHelper.ToastState.success, busMsg);
            });
        };
    }
}
