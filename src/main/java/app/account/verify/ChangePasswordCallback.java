/*
 * Handles the server reply to a password change started from ForgetFragment. A failed request
 * shows a connection-timeout error toast. A reply whose body contains the text "true" anywhere
 * shows a success toast and finishes the fragment's host activity.
 */
package app.account.verify;

import com.galvilor.ServiceOfHunanGov.activity.account.fragment.ForgetFragment;

import app.ui.common.ToastHelper;

import e.t.CommonUtils;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class ChangePasswordCallback extends StringCallback {

    public final ForgetFragment fragment;

    public ChangePasswordCallback(ForgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<String> result) {
        super.onError(result);
        ToastHelper.showToastWithState(fragment.context, ToastHelper.ToastState.error, "连接超时");
    }

    @Override
    public void onSuccess(Response<String> result) {
        CommonUtils.log("d", "26566", result.body());
        // Any other body is only logged, so the screen stays open with no message.
        if (result.body().contains("true")) {
            ToastHelper.showToastWithState(fragment.context, ToastHelper.ToastState.success, "修改密码成功");
            fragment.activity.finish();
        }
    }
}
