/*
 * Shows the user's full record of matters as a paged list. loadData binds an ApproveAdapter to the
 * approves list and loads page 1. Pull-to-refresh reloads page 1, and the adapter's load-more
 * module asks for the next page until the server's total is reached. loadPage posts page, userId
 * and pageSize; its callback stores the page and total the server reports, then resets the list
 * for a first load or appends for later pages. Tapping a row or its matterTransaction child opens
 * MatterGuideActivity with the row's id.
 */
package com.galvilor.ServiceOfHunanGov.activity.matters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.PagingBean;
import com.galvilor.ServiceOfHunanGov.entity.matters.Approve;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.common.ApiUrls;
import app.common.DecodedResponseCallback;
import app.common.TitleBar2;
import app.list.adapter.ApproveAdapter;
import app.ui.base.BaseActivity;
import app.ui.common.ClickAnimator;
import app.ui.common.PopupHelper;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @ClassName MatterRecordActivity
 * @Description 查看全部办理记录
 */
public class MatterRecordActivity extends BaseActivity implements OnItemClickListener, OnItemChildClickListener {

    @BindView(R.id.matterRecordSmartRefreshLayout) public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.matterRecordRecyclerView) public RecyclerView recyclerView;

    public Context context;
    public String userId;
    /**
     * Holds the page number reported by the last response, not the page that was requested. The
     * load-more check multiplies it by pageSize.
     */
    public int currentPage = 1;
    /**
     * Holds the total record count from the last response. It stays 0 until then, so a load-more
     * before the first response ends paging at once (0 <= 10 * 1).
     */
    public int totalCount = 0;
    /**
     * Sent as pageSize in every request and used as the page width in the load-more bound.
     */
    public int pageSize = 10;
    /**
     * The adapter holds this same list object, so it is changed in place.
     */
    public List<Approve> approves = new ArrayList<>();

    public ApproveAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_matter_record;
    }

    @Override
    public void loadData() {
        context = this;

        // 获取当前登录用户Id
        userId = PopupHelper.getUserId(this);

        /// 设置页面标题
        TitleBar2 header = new TitleBar2(this);
        String title = getResources().getString(R.string.txt_all_record);
        header.titleView.setText(title);
        header.setStatusBarColor(R.color.white);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ApproveAdapter(R.layout.item_recycle_matter, approves, context);
        adapter.addChildClickViewIds(new int[]{R.id.matterTransaction}); // 绑定子项
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this); // 子项点击
        adapter.setOnItemClickListener(this); // 列表项点击

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // 加载更多
            if (totalCount <= (pageSize * currentPage)) {
                adapter.getLoadMoreModule().loadMoreEnd(); // 没有更多数据
            } else {
                loadPage(currentPage + 1, false);
            }
        });

        loadPage(1, true);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadPage(1, true));
    }

    /**
     * The parameter currentPage hides the field of the same name. That is why the callback writes
     * the field through MatterRecordActivity.this.
     */
    public final void loadPage(Integer currentPage, boolean isFirst) {

        Map<String, Object> paras = new HashMap<>();
        paras.put("page", currentPage); // 1,2,3...
        paras.put("userId", userId);
        paras.put("pageSize", pageSize);
        JSONObject jsonObject = new JSONObject(paras);

        PostRequest<PagingBean<Approve>> request = new PostRequest<>(ApiUrls.ApproveApi.userBrowseAllUrl);
        // The request is tagged with this activity, so OkGo can find or cancel it by that tag.
        request.tag(this);
        request.upJson(jsonObject.toString());
        request.execute(new DecodedResponseCallback<PagingBean<Approve>>(
                new TypeToken<PagingBean<Approve>>() {
                }.getType()) {
            @Override
            public void onBusinessSuccess(String code,String msg,
                                          Response<PagingBean<Approve>> httpResponse) {
                PagingBean<Approve> pagingBean = httpResponse.body();
                MatterRecordActivity.this.currentPage = pagingBean.getPage();
                MatterRecordActivity.this.totalCount = pagingBean.getTotal();

                // isFirst is captured per request. It decides whether the page replaces the list
                // and ends the refresh spinner, or is appended and ends the load-more state.
                if (isFirst) {
                    MatterRecordActivity.this.approves.clear();
                    MatterRecordActivity.this.smartRefreshLayout.finishRefresh(true);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete(); // 加载更多完成
                }
                MatterRecordActivity.this.approves.addAll(pagingBean.getData()); // 设置数据
                adapter.notifyDataSetChanged(); // 刷新数据
            }

            @Override
            public void onError(Response<PagingBean<Approve>> response) {
                super.onError(response);
                // A failure ends whichever indicator started this request, so neither spinner is
                // left running.
                if (isFirst) {
                    MatterRecordActivity.this.smartRefreshLayout.finishRefresh(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreFail(); // 加载更多失败
                }
            }
        });
    }

    /**
     * The child handler and the row handler do the same thing. Each reads approves at the tapped
     * position only once the click animation ends.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ClickAnimator.startClickAnimation(view, context, animation -> {
            Approve item = approves.get(position);
            Intent intent = new Intent(context, MatterGuideActivity.class);
            intent.putExtra("id", item.getId());
            startActivity(intent);
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ClickAnimator.startClickAnimation(view, context, animation -> {
            Approve item = approves.get(position);
            Intent intent = new Intent(context, MatterGuideActivity.class);
            intent.putExtra("id", item.getId());
            startActivity(intent);
        });
    }

}
