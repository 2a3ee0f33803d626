/*
 * Handles the reply to the legal-person registration submit. Both the error path and the success
 * path dismiss the fragment's loading dialog first, so the dialog closes whatever the outcome. On
 * success the body is parsed as a ResponseBean; code "1" shows its message as an error toast, and
 * any other code shows it as a success toast. A failed request is only logged, with no toast.
 */
package app.account.verify;

import com.galvilor.ServiceOfHunanGov.activity.account.fragment.RegisterLegalPersonFragment;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;

import app.ui.common.ToastHelper;

import e.t.CommonUtils;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class LegalPersonSubmitCallback extends StringCallback {

    public final RegisterLegalPersonFragment fragment;

    public LegalPersonSubmitCallback(RegisterLegalPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<String> result) {
        super.onError(result);
        fragment.loadingDialog.dismiss();
        int errorCode = result.code();
        String errorMsg = result.getException().getMessage();
        CommonUtils.log("d", fragment.TAG, errorCode + "////**----**////" + errorMsg);
    }

    @Override
    public void onSuccess(Response<String> result) {
        fragment.loadingDialog.dismiss();
        ResponseBean response = fragment.helper.fromJson(result.body(), ResponseBean.class);
        if ("1".equals(response.getCode())) {
            ToastHelper.showToastWithState(fragment.context, ToastHelper.ToastState.error, response.getMessage());
        } else {
            ToastHelper.showToastWithState(fragment.context, ToastHelper.ToastState.success, response.getMessage());
        }
    }
}
