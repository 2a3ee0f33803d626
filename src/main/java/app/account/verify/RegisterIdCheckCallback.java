/*
 * Handles the reply to a registration ID check started by RegisterNaturalPersonFragment. Both
 * outcomes first dismiss the fragment's loading dialog. A network or HTTP error is only logged
 * with its status code and exception message. A parsed reply shows an error toast for code "1" and
 * a success toast with the server message for any other code.
 */
package app.account.verify;

import com.galvilor.ServiceOfHunanGov.activity.account.fragment.RegisterNaturalPersonFragment;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;

import app.ui.common.ToastHelper;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import e.t.CommonUtils;

public class RegisterIdCheckCallback extends StringCallback {
    public final RegisterNaturalPersonFragment fragment;

    public RegisterIdCheckCallback(RegisterNaturalPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        // The dialog is dismissed first in both callbacks, so it closes before any logging or
        // parsing runs.
        fragment.loadingDialog.dismiss();
        int code = response.code();
        String msg = response.getException().getMessage();
        CommonUtils.log("d", fragment.logTag, code + "////**----**////" + msg);
    }

    @Override
    public void onSuccess(Response<String> response) {
        fragment.loadingDialog.dismiss();
        ResponseBean responseBean = fragment.requestParams.fromJson(response.body(), ResponseBean.class);
        CommonUtils.log("d", fragment.logTag, responseBean.toString());
        // Any code other than "1", including a null code, takes the success branch.
        if ("1".equals(responseBean.getCode())) {
            ToastHelper.showToastWithState(fragment.activity, ToastHelper.ToastState.error, responseBean.getMessage());
        } else {
            ToastHelper.showToastWithState(fragment.activity, ToastHelper.ToastState.success, responseBean.getMessage());
        }
    }
}
