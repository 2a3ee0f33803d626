package app.account.verify;

import com.galvilor.ServiceOfHunanGov.activity.account.fragment.RegisterNaturalPersonFragment;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;

import app.ui.common.ToastHelper;
import httpclient.callback.HttpCallback;
import httpclient.model.HttpResponse;
import support.tools.AppUtils;

/**
 * Handles the reply to the registration ID check. Both outcomes close the loading dialog first, so
 * it never stays open after a reply or an error.
 */
public class RegisterIdCheckCallback extends HttpCallback {
    public final RegisterNaturalPersonFragment fragment;

    public RegisterIdCheckCallback(RegisterNaturalPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(HttpResponse<String> response) {
        super.onError(response);
        fragment.loadingDialog.dismissInternal(false, false);
        int code = response.code();
        String msg = response.exception.getMessage();
        AppUtils.log("d", fragment.logTag, code + "////**----**////" + msg);
    }

    @Override
    public void onSuccess(HttpResponse<String> response) {
        fragment.loadingDialog.dismissInternal(false, false);
        ResponseBean responseBean = fragment.requestParams.a(response.body, ResponseBean.class);
        AppUtils.log("d", fragment.logTag, responseBean.toString());
        // Code "1" shows the server message as an error. Any other code, null included, shows the
        // same message as a success.
        if ("1".equals(responseBean.getCode())) {
            ToastHelper.showToastWithState(fragment.activity, ToastHelper.ToastState.error, responseBean.getMessage());
        } else {
            ToastHelper.showToastWithState(fragment.activity, ToastHelper.ToastState.success, responseBean.getMessage());
        }
    }
}
