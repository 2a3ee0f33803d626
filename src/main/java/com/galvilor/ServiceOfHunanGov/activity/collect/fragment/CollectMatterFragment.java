/*
 * Lists the user's collected items of target type "2" with pull-to-refresh and load-more paging.
 * initView reads the user id, requests page 1 and installs the refresh listener. loadData either
 * rebuilds the list and adapter or appends a page, and the page and total fields from each reply
 * decide whether more is requested. A row tap or the handle control opens MatterGuideActivity with
 * the item's target id. The remove control asks for confirmation, deletes on the server, and then
 * drops the row locally.
 */
package com.galvilor.ServiceOfHunanGov.activity.collect.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.matters.MatterGuideActivity;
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

import app.list.adapter.CollectMatterAdapter;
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

public class CollectMatterFragment extends BaseFragment implements OnItemClickListener, OnItemChildClickListener {

    /**
     * Set in initView from getActivity(). It is the context for the layout manager, adapter and
     * intents.
     */
    public androidx.fragment.app.FragmentActivity hostActivity;
    public String userId;
    public final String tag = CollectMatterFragment.class.getSimpleName() + "TAG";

    /**
     * Page reported by the last successful reply. The load-more listener asks for page + 1.
     */
    public int page = 1;       // 被收藏事项页码
    /**
     * Total reported by the server. More pages are loaded while it exceeds pageSize * page.
     */
    public int total = 0;      // 获取被收藏事项的总数
    public int pageSize = 10;
    public CollectMatterAdapter adapter;
    /**
     * Passed unchanged to CommonUtils.deleteCollection with each delete.
     */
    public Gson requestTag = new Gson();
    /**
     * Read by index in both click handlers. A refresh replaces the contents, and a confirmed
     * delete removes from it.
     */
    public List<UserCollection> collections = new ArrayList<>();

    @BindView(R.id.collectMatterNull)
    public ImageView collectMatterNull;
    @BindView(R.id.collectMatterRecyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.collectMatterSmartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_matter;
    }

    @Override
    public void initView() {

        hostActivity = getActivity();
        // userId is read before the first request because the body includes it.
        userId = PopupHelper.getUserId(hostActivity);
        loadData(1, true);

        // 设置下拉刷新
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadData(1, true);
        });
    }

    /**
     * 获取被收藏数据
     */
    public final void loadData(int page, boolean isRefreshPager) {

        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("userId", userId);
        params.put("pageSize", pageSize);
        // The only body difference from the apply list is targetType "2", sent through
        // Base64Util.encode.
        params.put("targetType", Base64Util.encode("2"));

        JSONObject jsonObject = new JSONObject(params);
        CommonUtils.log("d", tag, jsonObject.toString());
        String url = ApiUrls.CollectionApi.collectionsUrl;
        PostRequest request = new PostRequest<>(url);
        request.tag(this);
        request.upJson(jsonObject.toString());
        // The TypeToken keeps the generic reply type at runtime for parsing.
        request.execute(new DecodedResponseCallback<PagingBean<UserCollection>>(new TypeToken<PagingBean<UserCollection>>() {
                }.getType()) {
                    @Override
                    public void onBusinessSuccess(String busCode, String busMsg, Response<PagingBean<UserCollection>> response) {

                        PagingBean<UserCollection> pagingBean = response.body();
                        // Both values come from the server and drive the load-more check.
                        CollectMatterFragment.this.page = pagingBean.getPage();
                        CollectMatterFragment.this.total = pagingBean.getTotal();

                        // Placeholder visibility follows the size of the page just received, in
                        // either mode.
                        collectMatterNull.setVisibility(pagingBean.getData().size() <= 0 ? View.VISIBLE : View.GONE);
                        // On refresh the list is rebuilt, and a new layout manager and adapter are
                        // created with their listeners registered again.
                        if (isRefreshPager) {

                            collections.clear();
                            smartRefreshLayout.finishRefresh(true);
                            collections.addAll(pagingBean.getData());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
                            layoutManager.setOrientation(RecyclerView.VERTICAL);
                            recyclerView.setLayoutManager(layoutManager);

                            adapter = new CollectMatterAdapter(R.layout.item_recycle_collect_matter, collections, hostActivity);
                            recyclerView.setAdapter(adapter);
                            // Both handle and remove are registered as child click views.
                            // onItemChildClick tells them apart by view id.
                            adapter.addChildClickViewIds(R.id.collectMatterHandle, R.id.collectMatterRemove);
                            adapter.setOnItemChildClickListener(CollectMatterFragment.this);
                            adapter.setOnItemClickListener(CollectMatterFragment.this);
                            // For example, with total 10, pageSize 10 and page 1, the test 10 > 10
                            // fails. loadMoreEnd fires and no second request is sent.
                            adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {

                                if (total > CollectMatterFragment.this.pageSize * CollectMatterFragment.this.page) {
                                    CollectMatterFragment.this.loadData(CollectMatterFragment.this.page + 1, false);
                                } else {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                }
                            });
                        } else {
                            // Load more reaches here only through the listener set in the refresh
                            // branch, so adapter exists.
                            adapter.getLoadMoreModule().loadMoreComplete();
                            adapter.addData(pagingBean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onBusinessFailure(String busCode, String busMsg, Response<PagingBean<UserCollection>> response) {

                        // The footer is marked failed only in load-more mode, because after a
                        // failed first refresh adapter has not been created.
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

        // After the click animation, the row opens the guide screen with the target id as extra
        // "id", the same as the handle control does.
        ClickAnimator.startClickAnimation(itemView, hostActivity, animation -> {
            UserCollection collection = collections.get(position);
            Intent intent = new Intent(hostActivity, MatterGuideActivity.class);
            intent.putExtra("id", collection.getTargetId());
            startActivity(intent);
        });
    }

    /**
     * 子组件点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {

        // The item is read before the switch. The confirm listener therefore removes the item
        // captured at click time.
        UserCollection collection = collections.get(position);
        // Only the two registered ids are handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.collectMatterHandle:
                Intent intent = new Intent(hostActivity, MatterGuideActivity.class);
                intent.putExtra("id", collection.getTargetId());
                startActivity(intent);
                break;
            case R.id.collectMatterRemove:
                PromptDialog prompt = PromptDialog.newInstance(new String[]{"温馨提示", "确认取消收藏?", "暂不取消", "确认"});
                // The dialog appears at once; the delete waits for its confirm listener.
                prompt.show(getChildFragmentManager(), "取消收藏");
                prompt.listener = () -> {
                    // Type "2" is passed as a plain string here, while the list request encodes
                    // it.
                    CommonUtils.deleteCollection(userId, "2", collection.getTargetId(), requestTag, (busMsg, isSuccess) -> {
                        if (!isSuccess) {
                            ToastHelper.showToastWithState(activity, ToastHelper.ToastState.error, busMsg);
                            return;
                        }

                        // Removal is by equality with the captured item, not by index, and the
                        // adapter is notified afterwards.
                        collections.remove(collection);
                        adapter.notifyDataSetChanged();
                        // Removing the last row shows the empty placeholder again.
                        if (collections.size() <= 0) {
                            collectMatterNull.setVisibility(View.VISIBLE);
                        }
                        ToastHelper.showToastWithState(activity, ToastHelper.ToastState.success, busMsg);
                    });
                };
                break;
        }
    }
}
