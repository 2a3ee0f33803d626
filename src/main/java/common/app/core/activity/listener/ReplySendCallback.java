/*
 * Handles the result of posting a reply. Code "0" clears the message box and reloads page 1 of the
 * replies with refresh set, so the new reply appears through the normal loading path. Any other
 * code shows the server message as an error toast, and a network failure shows a fixed toast.
 */
package common.app.core.activity.listener;

import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.ReplyActivity;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import app.ui.common.ToastHelper;
import e.t.CommonUtils;

/**
 * 发送回复的回调：成功后清空输入框并重新加载第一页回复，失败时提示服务器的消息
 */
public class ReplySendCallback extends StringCallback {
    public final ReplyActivity activity;

    public ReplySendCallback(ReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        CommonUtils.log("d", ReplyActivity.getTag(activity), response.body());
        ResponseBean responseBean = ReplyActivity.getProgressHelper(activity).fromJson(response.body(), ResponseBean.class);
        if ("0".equals(responseBean.getCode())) {
            // The box is cleared before the reload starts, so the sent text is gone even if the
            // reload then fails.
            activity.replyEtMsg.setText("");
            // Reloading page 1 replaces the list with what the server now holds instead of
            // inserting the reply locally.
            ReplyActivity.loadRepliesFor(activity, 1, true);
        } else {
            // On failure the typed text stays in the box and can be sent again.
            ToastHelper.showToastWithState(activity, ToastHelper.ToastState.error, responseBean.getMessage());
        }
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        ToastHelper.showToastWithState(activity, ToastHelper.ToastState.error, "网络异常");
    }
}
