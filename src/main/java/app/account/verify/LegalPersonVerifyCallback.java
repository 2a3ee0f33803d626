/*
 * Checks a legal-person verification reply parsed as a ResponseBean. Code "1" shows the server
 * message as an error toast. Every other code shows nothing and changes no state, as does a failed
 * request, which is left to the base StringCallback.
 */
package app.account.verify;

import com.galvilor.ServiceOfHunanGov.activity.account.fragment.RegisterLegalPersonFragment;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;

import app.ui.common.ToastHelper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class LegalPersonVerifyCallback extends StringCallback {

    public final RegisterLegalPersonFragment fragment;

    public LegalPersonVerifyCallback(RegisterLegalPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<String> result) {
        ResponseBean responseBean = fragment.helper.fromJson(result.body(), ResponseBean.class);
        if ("1".equals(responseBean.getCode())) {
            ToastHelper.showToastWithState(fragment.context, ToastHelper.ToastState.error, responseBean.getMessage());
        }
    }
}
