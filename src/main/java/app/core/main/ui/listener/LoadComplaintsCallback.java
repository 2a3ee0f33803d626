/*
 * Turns each complaint-list response into list and adapter state on ComplaintActivity. The reply
 * is parsed with the activity's Gson, and a non-zero code ends the pending refresh or load-more as
 * failed and shows a toast. Otherwise the decoded page is applied to the shared list, and the page
 * number and total are stored on the activity for the load-more check. The adapter is built on
 * first use, and the refresh or load-more is ended as successful before the list redraws. Network
 * errors end it as failed.
 */
package app.core.main.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.ComplaintActivity;
import com.galvilor.ServiceOfHunanGov.entity.PagingBean;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;
import com.galvilor.ServiceOfHunanGov.entity.UserMsgComplaint;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import app.core.main.adapter.ComplaintAdapter;
import app.ui.common.Base64Util;
import app.ui.common.ToastHelper;
import e.t.CommonUtils;

import java.util.List;

/**
 * 投诉列表的回调：data 为 Base64 编码的分页数据 {page,total,data}。isRefresh 为 true 时替换列表，否则追加到列表后面。
 * 第一次成功时创建适配器，列表项点击交给 ComplaintActivity，加载更多请求下一页。
 */
public class LoadComplaintsCallback extends StringCallback {
    public final ComplaintActivity activity;
    public final boolean isRefresh;

    public LoadComplaintsCallback(ComplaintActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(Response<String> response) {
        CommonUtils.log("d", ComplaintActivity.getLogTag(activity), response.body());
        Gson gson = ComplaintActivity.getJsonHelper(activity);
        ResponseBean responseBean = gson.fromJson(response.body(), ResponseBean.class);
        if (!"0".equals(responseBean.getCode())) {
            finish(false);
            ToastHelper.showToastWithState(ComplaintActivity.getActivityContext(activity), ToastHelper.ToastState.error, responseBean.getMessage());
            return;
        }
        // The TypeToken keeps the generic element type, so Gson builds UserMsgComplaint objects
        // rather than maps.
        PagingBean<UserMsgComplaint> pagingBean = gson.fromJson(Base64Util.decode(responseBean.getData()),
                new TypeToken<PagingBean<UserMsgComplaint>>() {
                }.getType());
        ComplaintActivity.setPage(activity, pagingBean.getPage());
        ComplaintActivity.setTotalCount(activity, pagingBean.getTotal());
        List<UserMsgComplaint> complaints = ComplaintActivity.getComplaintList(activity);
        if (isRefresh) {
            complaints.clear();
        }
        // The adapter was built on this same list object, so changing the list in place is what
        // the redraw shows.
        complaints.addAll(pagingBean.getData());
        ComplaintAdapter adapter = ComplaintActivity.getAdapter(activity);
        // Only the first successful reply sets up the layout manager, adapter, item clicks and
        // load-more listener; later replies reuse them.
        if (adapter == null) {
            adapter = ComplaintActivity.setAdapter(activity, new ComplaintAdapter(R.layout.item_recycle_complaint, complaints));
            activity.recyclerView.setLayoutManager(new LinearLayoutManager(ComplaintActivity.getActivityContext(activity)));
            activity.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(activity);
            // 还有下一页时加载下一页，否则提示没有更多数据
            adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                // Example with page size 10 and total 25: after page 2, 25 <= 20 is false, so page
                // 3 is requested; after page 3, 25 <= 30 ends loading more.
                if (ComplaintActivity.getTotalCount(activity) <= ComplaintActivity.getPageSize(activity) * ComplaintActivity.getPage(activity)) {
                    ComplaintActivity.getAdapter(activity).getLoadMoreModule().loadMoreEnd();
                } else {
                    ComplaintActivity.invokeLoadComplaints(activity, ComplaintActivity.getPage(activity) + 1, false);
                }
            });
        }
        finish(true);
        adapter.notifyDataSetChanged();
        // The empty background shows only when the list has no items once this page is applied.
        activity.complaintNullBg.setVisibility(complaints.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        finish(false);
        ToastHelper.showToastWithState(ComplaintActivity.getActivityContext(activity), ToastHelper.ToastState.error, "网络异常");
    }

    /**
     * 结束下拉刷新或加载更多
     */
    public void finish(boolean success) {
        // A refresh reports to the pull layout; a load-more reports complete or failed to the
        // adapter's module.
        if (isRefresh) {
            activity.smartRefreshLayout.finishRefresh(success);
        } else if (success) {
            ComplaintActivity.getAdapter(activity).getLoadMoreModule().loadMoreComplete();
        } else {
            ComplaintActivity.getAdapter(activity).getLoadMoreModule().loadMoreFail();
        }
    }
}
