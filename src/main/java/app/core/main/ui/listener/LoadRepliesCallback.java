/*
 * Turns each consulting-reply response into list and adapter state on ConsultingActivity. Every
 * response, success or error, first stops the swipe-refresh indicator. A reply with code "0" has
 * its Base64 data decoded into a page, and the page number and total are stored for the load-more
 * check. The replies then replace or extend the shared list, the adapter is created once with the
 * activity's head icon, and the list redraws. A non-zero code only shows a toast.
 */
package app.core.main.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.ConsultingActivity;
import com.galvilor.ServiceOfHunanGov.entity.PagingBean;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;
import com.galvilor.ServiceOfHunanGov.entity.UserReplyVo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import app.core.main.adapter.ReplyAdapter;
import app.ui.common.Base64Util;
import app.ui.common.ToastHelper;
import e.t.CommonUtils;

import java.util.List;

/**
 * 咨询记录的回调：data 为 Base64 编码的分页数据 {page,total,data}。isRefresh 为 true 时替换列表，否则追加到列表后面。
 * 第一次成功时创建适配器，加载更多请求下一页。
 */
public class LoadRepliesCallback extends StringCallback {
    public final ConsultingActivity activity;
    public final boolean isRefresh;

    public LoadRepliesCallback(ConsultingActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(Response<String> response) {
        CommonUtils.log("d", ConsultingActivity.getLogTag(activity), response.body());
        // This is stopped before parsing, so the indicator also ends after a failed code or a
        // load-more response.
        activity.consultRefreshLayout.setRefreshing(false);
        Gson gson = ConsultingActivity.getJsonHelper(activity);
        ResponseBean responseBean = gson.fromJson(response.body(), ResponseBean.class);
        if (!"0".equals(responseBean.getCode())) {
            ToastHelper.showToastWithState(ConsultingActivity.getActivityContext(activity), ToastHelper.ToastState.error, responseBean.getMessage());
            return;
        }
        // The TypeToken gives Gson the UserReplyVo element type for the page's data list.
        PagingBean<UserReplyVo> pagingBean = gson.fromJson(Base64Util.decode(responseBean.getData()),
                new TypeToken<PagingBean<UserReplyVo>>() {
                }.getType());
        ConsultingActivity.setPage(activity, pagingBean.getPage());
        ConsultingActivity.setTotalCount(activity, pagingBean.getTotal());
        List<UserReplyVo> replies = ConsultingActivity.getReplyList(activity);
        if (isRefresh) {
            replies.clear();
        }
        // The adapter holds this same list, so the in-place change is what notifyDataSetChanged
        // redraws.
        replies.addAll(pagingBean.getData());
        ReplyAdapter adapter = ConsultingActivity.getAdapter(activity);
        if (adapter == null) {
            adapter = ConsultingActivity.setAdapter(activity, new ReplyAdapter(R.layout.item_recycle_reply, replies,
                    ConsultingActivity.getHeadIconRes(activity)));
            activity.consultRecyclerView.setLayoutManager(new LinearLayoutManager(ConsultingActivity.getActivityContext(activity)));
            activity.consultRecyclerView.setAdapter(adapter);
            // 还有下一页时加载下一页，否则提示没有更多数据
            adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                // Example with page size 20 and total 45: after page 2, 45 <= 40 is false and page
                // 3 is requested; after page 3, 45 <= 60 ends loading more.
                if (ConsultingActivity.getTotalCount(activity) <= ConsultingActivity.getPageSize(activity) * ConsultingActivity.getPage(activity)) {
                    ConsultingActivity.getAdapter(activity).getLoadMoreModule().loadMoreEnd();
                } else {
                    ConsultingActivity.invokeLoadReplies(activity, ConsultingActivity.getPage(activity) + 1, false);
                }
            });
        } else if (!isRefresh) {
            // A load-more into an existing adapter is marked complete here; a refresh skips this,
            // and so does the first reply, which has just created the adapter.
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
        activity.consulttBg.setVisibility(replies.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        activity.consultRefreshLayout.setRefreshing(false);
        ReplyAdapter adapter = ConsultingActivity.getAdapter(activity);
        // A load-more failure is reported only when a load-more was pending and an adapter exists;
        // a refresh needs only the indicator stopped above.
        if (!isRefresh && adapter != null) {
            adapter.getLoadMoreModule().loadMoreFail();
        }
        ToastHelper.showToastWithState(ConsultingActivity.getActivityContext(activity), ToastHelper.ToastState.error, "网络异常");
    }
}
