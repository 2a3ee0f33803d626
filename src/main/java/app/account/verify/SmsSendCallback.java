/*
 * Handles the reply to an SMS verification code request for RegisterNaturalPersonFragment, showing
 * a fixed "code sent, please check" success toast only when the parsed code is "0".
 */
package app.account.verify;

import com.galvilor.ServiceOfHunanGov.activity.account.fragment.RegisterNaturalPersonFragment;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;

import app.ui.common.ToastHelper;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import e.t.CommonUtils;

public class SmsSendCallback extends StringCallback {
    public final RegisterNaturalPersonFragment fragment;

    public SmsSendCallback(RegisterNaturalPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<String> response) {
        ResponseBean responseBean = fragment.requestParams.fromJson(response.body(), ResponseBean.class);
        CommonUtils.log("d", fragment.logTag, "发送短信：" + responseBean.toString());
        // Unlike the ID checks, "0" is the success code here; any other code, and an HTTP error,
        // gets no toast from this class.
        if ("0".equals(responseBean.getCode())) {
            ToastHelper.showToastWithState(fragment.activity, ToastHelper.ToastState.success, "短信验证码发送成功,请注意查收");
        }
    }
}
