/*
 * Handles the reply to a check of whether an ID number is already registered; when the parsed code
 * is "1" it shows an error toast with the server message.
 */
package app.account.verify;

import com.galvilor.ServiceOfHunanGov.activity.account.fragment.RegisterNaturalPersonFragment;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;

import app.ui.common.ToastHelper;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import e.t.CommonUtils;

public class IdCardRegisteredCallback extends StringCallback {
    public final RegisterNaturalPersonFragment fragment;

    public IdCardRegisteredCallback(RegisterNaturalPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<String> response) {
        ResponseBean responseBean = fragment.requestParams.fromJson(response.body(), ResponseBean.class);
        CommonUtils.log("d", fragment.logTag, "检查证件号是否已被注册：" + responseBean.toString());
        // Only code "1" counts as already registered, and any other code shows nothing; the
        // fragment's activity serves as the toast context.
        if ("1".equals(responseBean.getCode())) {
            ToastHelper.showToastWithState(fragment.activity, ToastHelper.ToastState.error, responseBean.getMessage());
        }
    }
}
