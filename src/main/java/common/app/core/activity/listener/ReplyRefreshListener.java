/*
 * Pull-to-refresh on the reply screen asks ReplyActivity for page 1 with refresh set to true. This
 * is the same call ReplySendCallback makes after a reply is posted.
 */
package common.app.core.activity.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.ReplyActivity;

/**
 * 下拉刷新：重新加载第一页回复
 */
public class ReplyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ReplyActivity activity;

    public ReplyRefreshListener(ReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Page 1 is requested whatever page was loaded last.
        ReplyActivity.loadRepliesFor(activity, 1, true);
    }
}
