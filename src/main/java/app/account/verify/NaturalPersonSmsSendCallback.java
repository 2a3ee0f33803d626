/*
 * Handles the reply to a request sent from the natural-person registration fragment: the parsed
 * body's code decides whether the fragment's get-code button is enabled, and a code of "1" also
 * shows the server's message as an error toast.
 */
package app.account.verify;

import com.galvilor.ServiceOfHunanGov.activity.account.fragment.RegisterNaturalPersonFragment;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;

import app.ui.common.ToastHelper;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import e.t.CommonUtils;

public class NaturalPersonSmsSendCallback extends StringCallback {
    public final RegisterNaturalPersonFragment fragment;

    public NaturalPersonSmsSendCallback(RegisterNaturalPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        // A failed request leaves the button disabled, as a "1" reply does.
        fragment.getCode.setEnabled(false);
    }

    @Override
    public void onSuccess(Response<String> response) {
        ResponseBean responseBean = fragment.requestParams.fromJson(response.body(), ResponseBean.class);
        CommonUtils.log("d", fragment.logTag, "检查手机是否已被注册" + responseBean.toString());
        // Any other code, including a null one, enables the button.
        if ("1".equals(responseBean.getCode())) {
            ToastHelper.showToastWithState(fragment.activity, ToastHelper.ToastState.error, responseBean.getMessage());
            fragment.getCode.setEnabled(false);
        } else {
            fragment.getCode.setEnabled(true);
        }
    }
}
