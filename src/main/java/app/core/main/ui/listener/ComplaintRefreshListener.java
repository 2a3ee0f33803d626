/*
 * Pull-to-refresh on the complaint screen reloads from page 1. The true flag marks the load as a
 * refresh, the case in which LoadComplaintsCallback clears the list before adding.
 */
package app.core.main.ui.listener;

import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.ComplaintActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 下拉刷新：重新加载第一页投诉
 */
public class ComplaintRefreshListener implements OnRefreshListener {
    public final ComplaintActivity activity;

    public ComplaintRefreshListener(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ComplaintActivity.invokeLoadComplaints(activity, 1, true);
    }
}
