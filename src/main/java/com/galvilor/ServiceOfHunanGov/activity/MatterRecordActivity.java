/*
 * Shows a paged list of a user's matter records and opens the guide screen for a tapped record.
 * initView stores the context, reads the user id from UserSession and requests page 1, and
 * pull-to-refresh requests page 1 again. loadPage builds page, userId and pageSize into JSON for
 * ApiUrls.matterRecordUrl and hands the reply to a new MatterRecordCallback, which reaches the
 * list, paging counters and adapter through the static accessors. Both item-click callbacks index
 * items by adapter position, so items must stay in the same order as the rows the adapter shows.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.ApproveInfoVos;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.common.core.adapter.MatterRecordAdapter;
import app.common.core.api.ApiUrls;
import app.common.core.base.BaseActivity;
import app.common.core.callback.MatterRecordCallback;
import app.common.core.util.UserSession;
import app.common.core.util.ViewAnimator;
import f.e.a.a.a.e_2;
import f.f.b.p;
import f.f.b.z;
import f.i.a.k.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 办事指南：查看办事事项
 */
public class MatterRecordActivity extends BaseActivity implements e_2.a_2, e_2.b_2 {

    public Context context;
    public String userId;
    /**
     * Paging state starts at page 1 with total 0 and is changed through setPage and setTotal.
     */
    public int page = 1;
    public int total = 0;
    /**
     * Sent unchanged as pageSize in every loadPage request and exposed through getPageSize.
     */
    public int pageSize = 10;
    public RelativeLayout titleBar;

    public RecyclerView recyclerView;

    public SmartRefreshLayout smartRefreshLayout;

    public MatterRecordAdapter adapter;
    public p loader = new p();
    public z helper = new z();
    /**
     * The click handlers read this list by position, so a position past its end throws
     * IndexOutOfBoundsException.
     */
    public List<ApproveInfoVos> items = new ArrayList<>();
    /**
     * Log tag, e.g. "MatterRecordActivityTAG".
     */
    public final String tag = MatterRecordActivity.class.getSimpleName() + "TAG";

    // 供适配器和请求回调读写的字段
    public static String getTag(MatterRecordActivity activity) {
        return activity.tag;
    }

    public static p getLoader(MatterRecordActivity activity) {
        return activity.loader;
    }

    public static int getPage(MatterRecordActivity activity) {
        return activity.page;
    }

    public static int getTotal(MatterRecordActivity activity) {
        return activity.total;
    }

    public static z getHelper(MatterRecordActivity activity) {
        return activity.helper;
    }

    public static List getItems(MatterRecordActivity activity) {
        return activity.items;
    }

    public static MatterRecordAdapter getAdapter(MatterRecordActivity activity) {
        return activity.adapter;
    }

    public static Context getContext(MatterRecordActivity activity) {
        return activity.context;
    }

    public static int getPageSize(MatterRecordActivity activity) {
        return activity.pageSize;
    }

    /**
     * Each setter stores the value and also returns it, so a caller can assign and use it in one
     * expression.
     */
    public static int setPage(MatterRecordActivity activity, int page) {
        activity.page = page;
        return page;
    }

    public static int setTotal(MatterRecordActivity activity, int total) {
        activity.total = total;
        return total;
    }

    public static MatterRecordAdapter setAdapter(MatterRecordActivity activity, MatterRecordAdapter adapter) {
        activity.adapter = adapter;
        return adapter;
    }

    /**
     * beforeClear is passed through unchanged to the new MatterRecordCallback that loadPage
     * creates.
     */
    public static void requestPage(MatterRecordActivity activity, Integer pageIndex, boolean beforeClear) {
        activity.loadPage(pageIndex, beforeClear);
    }

    /**
     * The view binding wires this to the return button; any other view id falls through the switch
     * and does nothing.
     */
    public void matterRecordClick(View view) {
        switch (view.getId()) {
            case R.id.matterRecordRetun:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_matter_record;
    }

    @Override
    public void initView() {
        // context is set first because the calls that follow, and later the click handlers, read
        // it.
        this.context = this;
        // userId must be read before loadPage, which copies it into the request.
        this.userId = UserSession.getUserId(context);
        O.a(context, titleBar, 0);

        // The initial load and pull-to-refresh both request page 1 with beforeClear true, so a
        // refresh restarts paging from the first page.
        loadPage(1, true);
        //下拉刷新
        smartRefreshLayout.a(refreshLayout -> loadPage(1, true));

    }

    public final void loadPage(final Integer pageIndex, boolean beforeClear) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        params.put("userId", userId);
        params.put("pageSize", pageSize);
        // For page 1 this gives JSON such as {"page":1,"userId":"…","pageSize":10}, with key order
        // set by the HashMap.
        JSONObject jsonObject = new JSONObject(params);
        b_2<String>  httpRequest = new b_2<>(ApiUrls.matterRecordUrl);
        httpRequest.b(jsonObject.toString());
        // Each request gets its own callback, which captures this activity and this request's
        // beforeClear.
        httpRequest.a(new MatterRecordCallback(this,beforeClear));
    }

    @Override
    public void b(e_2 adapter, View view, int position) {
        ViewAnimator.animate(view, context, animation -> {
            ApproveInfoVos approveInfoVos = items.get(position);
            Intent intent = new Intent(context, MatterGuideActivity.class);
            intent.putExtra("id", approveInfoVos.getId());
            startActivity(intent);
        });
    }

    @Override
    public void a(e_2 adapter, View view, int position) {
        // Runs the same code as b. items is read when the animation callback runs, not at the
        // moment of the tap.
        ViewAnimator.animate(view, context, animation -> {
            ApproveInfoVos approveInfoVos = items.get(position);
            Intent intent = new Intent(context, MatterGuideActivity.class);
            intent.putExtra("id", approveInfoVos.getId());
            startActivity(intent);
        });
    }

}
