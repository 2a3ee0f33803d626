/*
 * Reads the reply to a legal-person SMS-code request as a ResponseBean through the fragment's
 * helper and shows a success toast only when the code is "0". Other codes show nothing, and so do
 * failed requests, which fall to the base StringCallback.
 */
package app.account.verify;

import com.galvilor.ServiceOfHunanGov.activity.account.fragment.RegisterLegalPersonFragment;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;

import app.ui.common.ToastHelper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class LegalPersonSmsCallback extends StringCallback {

    public final RegisterLegalPersonFragment fragment;

    public LegalPersonSmsCallback(RegisterLegalPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<String> result) {
        ResponseBean responseBean = fragment.helper.fromJson(result.body(), ResponseBean.class);
        if ("0".equals(responseBean.getCode())) {
            ToastHelper.showToastWithState(fragment.context, ToastHelper.ToastState.success, "短信验证码发送成功,请注意查收");
        }
    }
}
