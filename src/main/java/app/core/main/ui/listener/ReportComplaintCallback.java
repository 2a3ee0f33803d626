/*
 * Logs the body of the complaint browse-record response under the activity's log tag. The body is
 * not parsed, and failures get only StringCallback's own handling.
 */
package app.core.main.ui.listener;

import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.ComplaintActivity;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import e.t.CommonUtils;

/**
 * 投诉浏览记录的回调：结果只记日志
 */
public class ReportComplaintCallback extends StringCallback {
    public final ComplaintActivity activity;

    public ReportComplaintCallback(ComplaintActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing depends on the server's answer here, so success and failure look the same to the
     * user.
     */
    @Override
    public void onSuccess(Response<String> response) {
        CommonUtils.log("d", ComplaintActivity.getLogTag(activity), response.body());
    }
}
