/*
 * Shows the user's message history as a paged list with pull-to-refresh and load-more. loadData
 * sets the title, the list layout and the adapter, registers a load-more listener, requests page 1
 * and then registers the refresh listener. loadPage posts page, userId and pageSize as JSON. On
 * success it stores the server's page number and total, then either replaces or appends to the
 * shared messages list that the adapter renders. The load-more listener compares total with
 * pageSize times pageIndex to decide whether another page exists.
 */
package com.galvilor.ServiceOfHunanGov.activity.message;

import androidx.core.content.ContextCompat;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.MessageRecord;
import com.galvilor.ServiceOfHunanGov.entity.PagingBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import app.list.adapter.MessageAdapter;
import app.ui.base.BaseActivity;
import app.common.ApiUrls;
import app.common.DecodedResponseCallback;
import app.common.TitleBar2;
import app.ui.common.PopupHelper;
import app.ui.common.ToastHelper;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Description: 消息中心  - 消息界面
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.messageRecyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.messageSmartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    //适配器
    public MessageAdapter adapter;
    //消息对象
    public List<MessageRecord> messages = new ArrayList<>();
    //当前页码
    public int pageIndex = 1;
    //数据总条数
    public int total = 0;
    //页面大小
    public int pageSize = 10;
    /**
     * Set to this activity in loadData and used for the adapter, the drawable lookup and the user
     * id lookup.
     */
    public Context context;
    // 用户id
    public String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void loadData() {
        context = this;
        TitleBar2 loginTitleBar = new TitleBar2(this);
        String s = getResources().getString(R.string.txt_my_message);
        loginTitleBar.titleView.setText(s);
        loginTitleBar.setStatusBarColor(R.color.white);
        // Read once here, so every later page request, refreshes included, sends the id that was
        // current when the screen opened.
        userId = PopupHelper.getUserId(context);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        //设置RecyclerView 布局
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        //设置分隔块
        DividerItemDecoration decoration = new DividerItemDecoration(context, RecyclerView.VERTICAL);
        // requireNonNull throws at startup if the divider drawable cannot be loaded, instead of
        // passing null to the decoration.
        decoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(context,
                R.drawable.shape_rv_divider_item)));
        recyclerView.addItemDecoration(decoration);
        // 初始化适配器
        adapter = new MessageAdapter(R.layout.item_recycle_message, messages, context);
        // 设置adapter
        recyclerView.setAdapter(adapter);

        // 添加上拉加载更多的事件监听
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // 是否已经加载完成所有页
            if (total <= pageSize * pageIndex) {
                //加载完成所有
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                // 触发 加载更多
                loadPage(pageIndex + 1, false);
            }
        });
        // Initial load with isClear true, so the result replaces the list and finishes the refresh
        // indicator. The load-more listener above asks for pageIndex + 1 only while total >
        // pageSize * pageIndex. For example, with total 25 and pageSize 10, after page 2 the check
        // is 25 > 20, so page 3 loads. After page 3 the check is 25 <= 30, so loadMoreEnd stops
        // further requests.
        loadPage(pageIndex, true);
        // 设置下拉刷新数据的监听
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadPage(1, true));
    }

    /**
     * 获取消息列表
     * @param index 当前页码
     * @param isClear 是否清空
     */
    public final void loadPage(int index, boolean isClear) {
        // 请求网络
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", index);
        maps.put("userId", userId);
        maps.put("pageSize", pageSize);
        // The map becomes a JSON body such as {"page":2,"userId":"...","pageSize":10}, sent with
        // upJson below.
        JSONObject paramObject = new JSONObject(maps);
        PostRequest request = new PostRequest<>(ApiUrls.UserApi.mqttHistoryUrl);
        // Tags the request with this activity, which OkGo uses as the key when requests are
        // cancelled by tag.
        request.tag(MessageActivity.this);
        request.upJson(paramObject.toString());
        // The TypeToken supplies the full generic type PagingBean<MessageRecord>, because erasure
        // would otherwise lose the element type when the body is parsed.
        request.execute(new DecodedResponseCallback<PagingBean<MessageRecord>>(new TypeToken<PagingBean<MessageRecord>>() {
        }.getType()) {
            @Override
            public void onBusinessFailure(String errorCode, String errorMessage, Response<PagingBean<MessageRecord>> response) {
                //失败
                ToastHelper.showToastWithState(MessageActivity.this, ToastHelper.ToastState.error, errorMessage);
                // isClear tells whether the call came from a refresh or from a load-more, so a
                // failure ends whichever indicator started it.
                if (isClear) {
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onBusinessSuccess(String successCode, String successMessage, Response<PagingBean<MessageRecord>> response) {
                //成功
                PagingBean<MessageRecord> pagingBean = response.body();

                // 更新分页信息
                pageIndex = pagingBean.getPage();
                // pageIndex is taken from the response, not from the requested index, and the
                // load-more check works from this value and total.
                total = pagingBean.getTotal();
                // Runs on every success, load-more included; in the refresh branch below it is
                // called again.
                smartRefreshLayout.finishRefresh(true);

                //说明是重新刷新请求
                if (isClear) {
                    // Clearing before the addAll below is what makes a refresh replace the list; a
                    // load-more keeps the existing items and appends.
                    messages.clear();
                    smartRefreshLayout.finishRefresh(true);
                } else {
                    // 关闭上拉加载动画
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                // 添加所有数据
                messages.addAll(pagingBean.getData());
                // 刷新数据
                adapter.notifyDataSetChanged();
            }
        });
    }
}
