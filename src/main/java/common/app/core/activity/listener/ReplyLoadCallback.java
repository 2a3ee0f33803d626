/*
 * Loads one page of replies into ReplyActivity for both pull-to-refresh and load-more requests.
 * Each response first stops the refresh spinner. A non-"0" code or a network error then shows an
 * error toast and, for load-more calls, marks the load-more footer as failed. On success, the
 * decoded PagingBean updates the activity's page counters and either replaces or extends the
 * shared reply list. It also creates the adapter and load-more hook on the first success, then
 * ends or completes the load-more state by comparing the list size with the total.
 */
package common.app.core.activity.listener;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.ReplyActivity;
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
 * 回复列表的回调：data 为 Base64 编码的分页数据 {page,total,data}。refresh 为 true 时替换列表，否则追加到列表后面。
 * 第一次成功时创建适配器，加载更多请求下一页。
 */
public class ReplyLoadCallback extends StringCallback {
    public final ReplyActivity activity;
    public final boolean refresh;

    public ReplyLoadCallback(ReplyActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Response<String> response) {
        CommonUtils.log("d", ReplyActivity.getTag(activity), response.body());
        // The spinner is stopped before parsing, so it does not keep spinning when the server
        // reports an error code.
        activity.swipeRefreshLayout.setRefreshing(false);
        Gson gson = ReplyActivity.getProgressHelper(activity);
        ResponseBean responseBean = gson.fromJson(response.body(), ResponseBean.class);
        if (!"0".equals(responseBean.getCode())) {
            ToastHelper.showToastWithState(activity, ToastHelper.ToastState.error, responseBean.getMessage());
            failLoadMore();
            return;
        }
        PagingBean<UserReplyVo> pagingBean = gson.fromJson(Base64Util.decode(responseBean.getData()),
                new TypeToken<PagingBean<UserReplyVo>>() {
                }.getType());
        // The page that was current before this response is saved as the previous page, then
        // overwritten with the page number the server reports.
        ReplyActivity.setPreviousPage(activity, ReplyActivity.getPage(activity));
        ReplyActivity.setPage(activity, pagingBean.getPage());
        List<UserReplyVo> replies = ReplyActivity.getReplyList(activity);
        // A refresh clears the list first, so page 1 replaces what was shown; a load-more appends.
        // For example, 10 replies on screen plus a load-more page of 10 gives 20.
        if (refresh) {
            replies.clear();
        }
        replies.addAll(pagingBean.getData());
        ReplyAdapter adapter = ReplyActivity.getAdapter(activity);
        if (adapter == null) {
            // The adapter is built over the same replies list instance, so later responses only
            // need to change that list and notify. The load-more hook asks for the stored page
            // plus one with refresh false.
            adapter = ReplyActivity.setAdapter(activity, new ReplyAdapter(R.layout.item_recycle_reply, replies,
                    ReplyActivity.getHeadImageId(activity)));
            activity.replyRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            activity.replyRecyclerView.setAdapter(adapter);
            // 加载更多：请求下一页
            adapter.getLoadMoreModule().setOnLoadMoreListener(() ->
                    ReplyActivity.loadRepliesFor(activity, ReplyActivity.getPage(activity) + 1, false));
        }
        // A single full notify is used for both the replace and the append case.
        adapter.notifyDataSetChanged();
        // 全部回复都已加载时提示没有更多数据
        if (replies.size() >= pagingBean.getTotal()) {
            // The comparison uses the accumulated list size. For example, with a total of 25, a
            // list holding 25 after page 3 calls loadMoreEnd, while 20 of 25 calls
            // loadMoreComplete so another page can be requested.
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        // Stops the spinner in the network-failure path as well, matching onSuccess.
        activity.swipeRefreshLayout.setRefreshing(false);
        ToastHelper.showToastWithState(activity, ToastHelper.ToastState.error, "网络异常");
        // The list and page counters are left untouched, so a retried load-more asks for the same
        // next page.
        failLoadMore();
    }

    /**
     * Only a load-more request has a footer state to mark as failed. A failed refresh keeps the
     * current list, and before the first success there is no adapter to update.
     */
    private void failLoadMore() {
        ReplyAdapter adapter = ReplyActivity.getAdapter(activity);
        if (!refresh && adapter != null) {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
