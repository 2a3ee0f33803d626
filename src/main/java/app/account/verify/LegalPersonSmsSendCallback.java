package app.account.verify;

import com.galvilor.ServiceOfHunanGov.activity.account.fragment.RegisterLegalPersonFragment;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;

import app.ui.common.ToastHelper;

import e.t.CommonUtils;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Turns the legal-person phone-check reply into the enabled state of the get-code button. Code "1"
 * means the number is refused: it shows the server message as an error toast and disables the
 * button. Any other code, including a missing one, enables the button.
 */
public class LegalPersonSmsSendCallback extends StringCallback {

    public final RegisterLegalPersonFragment fragment;

    public LegalPersonSmsSendCallback(RegisterLegalPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<String> result) {
        super.onError(result);
        // A failed request is only logged as the HTTP code and exception message, and the button
        // keeps its current state.
        int errorCode = result.code();
        String errorMsg = result.getException().getMessage();
        CommonUtils.log("d", fragment.TAG, errorCode + "////**----**////" + errorMsg);
    }

    @Override
    public void onSuccess(Response<String> result) {
        ResponseBean responseBean = fragment.helper.fromJson(result.body(), ResponseBean.class);
        if ("1".equals(responseBean.getCode())) {
            ToastHelper.showToastWithState(fragment.context, ToastHelper.ToastState.error, responseBean.getMessage());
            fragment.getCode.setEnabled(false);
        } else {
            fragment.getCode.setEnabled(true);
        }
    }
}
