/*
 * Shows the message history for the user id from UserSession as a paged list. initView sets the
 * context, passes the title bar to O.a, reads the user id and requests page 1, and pull-to-refresh
 * requests page 1 again with beforeClear true. loadPage builds page, userId and pageSize into JSON
 * for ApiUrls.messageListUrl and hands the reply to a new MessageCallback, which reaches the list,
 * paging counters and adapter through the static accessors. Unlike the matter record list, rows
 * here have no click handling.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.MqttMessageHistory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.common.core.adapter.MessageAdapter;
import app.common.core.api.ApiUrls;
import app.common.core.base.BaseActivity;
import app.common.core.callback.MessageCallback;
import app.common.core.util.UserSession;
import f.f.b.p;
import f.f.b.z;
import f.i.a.k.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 查看消息记录
 */
public class MessageActivity extends BaseActivity {

    public Context context;
    public String userId;
    /**
     * Paging state starts at page 1 with total 0 and is changed through setPage and setTotal.
     */
    public int page = 1;
    public int total = 0;
    /**
     * Sent unchanged as pageSize in every request and exposed through getPageSize.
     */
    public int pageSize = 10;
    public RelativeLayout titleBar;

    public RecyclerView recyclerView;

    public SmartRefreshLayout smartRefreshLayout;

    public MessageAdapter adapter;
    public p loader = new p();
    public z helper = new z();
    /**
     * The rows the adapter shows; the callback reaches this list through getItems.
     */
    public List<MqttMessageHistory> items = new ArrayList<>();
    public final String tag = MessageActivity.class.getSimpleName() + "TAG";

    // 供适配器和请求回调读写的字段
    public static String getTag(MessageActivity activity) {
        return activity.tag;
    }

    public static p getLoader(MessageActivity activity) {
        return activity.loader;
    }

    public static int getPage(MessageActivity activity) {
        return activity.page;
    }

    public static int getTotal(MessageActivity activity) {
        return activity.total;
    }

    public static z getHelper(MessageActivity activity) {
        return activity.helper;
    }

    public static List getItems(MessageActivity activity) {
        return activity.items;
    }

    public static MessageAdapter getAdapter(MessageActivity activity) {
        return activity.adapter;
    }

    public static Context getContext(MessageActivity activity) {
        return activity.context;
    }

    public static int getPageSize(MessageActivity activity) {
        return activity.pageSize;
    }

    public static int setPage(MessageActivity activity, int page) {
        activity.page = page;
        return page;
    }

    public static int setTotal(MessageActivity activity, int total) {
        activity.total = total;
        return total;
    }

    public static MessageAdapter setAdapter(MessageActivity activity, MessageAdapter adapter) {
        activity.adapter = adapter;
        return adapter;
    }

    /**
     * pageIndex is a primitive int here, so it can never be null.
     */
    public static void requestPage(MessageActivity activity, int pageIndex, boolean beforeClear) {
        activity.loadPage(pageIndex, beforeClear);
    }

    public void messageClick(View view) {
        switch (view.getId()) {
            case R.id.messageReturn:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        this.context = this;

        O.a(context, titleBar,0);

        // userId is read before loadPage below, which copies it into the request.
        this.userId = UserSession.getUserId(context);

        loadPage(1, true);
        //下拉刷新
        smartRefreshLayout.a(refreshLayout -> loadPage(1, true));
    }

    /**
     * For page 2 the JSON holds page 2, the user id and pageSize 10, with key order set by the
     * HashMap. beforeClear is not put into the request; only the callback carries it.
     */
    public final void loadPage(final int pageIndex, boolean beforeClear) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        params.put("userId", userId);
        params.put("pageSize", pageSize);
        JSONObject jsonObject = new JSONObject(params);
        b_2<String>  httpRequest = new b_2<>(ApiUrls.messageListUrl);
        httpRequest.b(jsonObject.toString());
        httpRequest.a(new MessageCallback(this,beforeClear));
    }

}
