/*
 * Handles the server reply to a complaint submission. The body is parsed as a ResponseBean. Code
 * "0" shows the server message as a success toast and finishes the activity. Any other code, or a
 * network error, makes the submit button clickable again so the user can retry.
 */
package common.app.core.activity.listener;

import com.galvilor.ServiceOfHunanGov.activity.protogenesisApp.PublishActivity;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import app.ui.common.ToastHelper;
import e.t.CommonUtils;

/**
 * 发布投诉的回调：成功时提示并关闭页面（投诉列表在返回时刷新）；失败时提示服务器的消息，提交按钮恢复可点
 */
public class PublishCallback extends StringCallback {
    public final PublishActivity activity;

    public PublishCallback(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        CommonUtils.log("d", PublishActivity.getTag(activity), response.body());
        ResponseBean responseBean = PublishActivity.getProgressHelper(activity).fromJson(response.body(), ResponseBean.class);
        // Comparing through "0".equals means a null code falls into the failure branch instead of
        // throwing.
        if ("0".equals(responseBean.getCode())) {
            ToastHelper.showToastWithState(PublishActivity.getContext(activity), ToastHelper.ToastState.success, responseBean.getMessage());
            activity.finish();
        } else {
            // The button becomes clickable again only on failure. On success the activity finishes
            // with the button still in its current state.
            activity.publishBtSubmit.setClickable(true);
            ToastHelper.showToastWithState(PublishActivity.getContext(activity), ToastHelper.ToastState.error, responseBean.getMessage());
        }
    }

    @Override
    public void onError(Response<String> response) {
        // The library's default error handling runs before the button and toast are updated.
        super.onError(response);
        activity.publishBtSubmit.setClickable(true);
        ToastHelper.showToastWithState(PublishActivity.getContext(activity), ToastHelper.ToastState.error, "网络异常");
    }
}
