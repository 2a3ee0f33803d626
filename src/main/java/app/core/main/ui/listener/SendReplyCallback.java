/*
 * Handles the response to a sent consultation message. The body is logged and parsed as a
 * ResponseBean. Code "0" clears the input box and reloads the replies from page 1, so the new
 * message shows in the list. Any other code shows the server message as an error toast, and a
 * network failure shows "网络异常".
 */
package app.core.main.ui.listener;

import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.ConsultingActivity;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import app.ui.common.ToastHelper;
import e.t.CommonUtils;

/**
 * 发送咨询的回调：成功后清空输入框并重新加载第一页，失败时提示服务器的消息
 */
public class SendReplyCallback extends StringCallback {
    public final ConsultingActivity activity;

    public SendReplyCallback(ConsultingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        CommonUtils.log("d", ConsultingActivity.getLogTag(activity), response.body());
        ResponseBean responseBean = ConsultingActivity.getJsonHelper(activity).fromJson(response.body(), ResponseBean.class);
        // The input box is cleared only on success, so a refused message keeps its text and can be
        // sent again.
        if ("0".equals(responseBean.getCode())) {
            activity.consult_EtMsg.setText("");
            // Page 1 is reloaded rather than the current page, so the list restarts from its first
            // page after sending.
            ConsultingActivity.invokeLoadReplies(activity, 1, true);
        } else {
            ToastHelper.showToastWithState(ConsultingActivity.getActivityContext(activity), ToastHelper.ToastState.error, responseBean.getMessage());
        }
    }

    @Override
    public void onError(Response<String> response) {
        // StringCallback's own error handling runs before the toast.
        super.onError(response);
        ToastHelper.showToastWithState(ConsultingActivity.getActivityContext(activity), ToastHelper.ToastState.error, "网络异常");
    }
}
