/*
 * Swipe-to-refresh on the consulting screen reloads from page 1. The true flag marks a refresh,
 * and for a refresh LoadRepliesCallback clears the reply list first.
 */
package app.core.main.ui.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.ConsultingActivity;

/**
 * 下拉刷新：重新加载第一页咨询记录
 */
public class ConsultRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ConsultingActivity activity;

    public ConsultRefreshListener(ConsultingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        ConsultingActivity.invokeLoadReplies(activity, 1, true);
    }
}
