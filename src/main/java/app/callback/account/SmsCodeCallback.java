/*
 * Reports whether sending the forgot-password SMS code worked. The "res" value in the JSON body
 * decides the outcome: "0" shows a success toast, and any other value is itself shown as the error
 * text. A body that is not JSON or lacks "res" throws a JSONException that is only printed, so no
 * toast appears. A failed request shows a send-failure hint.
 */
package app.callback.account;

import com.galvilor.ServiceOfHunanGov.activity.account.ForgetActivity;

import app.ui.common.ToastHelper;

import e.t.CommonUtils;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsCodeCallback extends StringCallback {

    public final ForgetActivity activity;

    public SmsCodeCallback(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Response<String> result) {
        super.onError(result);
        ForgetActivity.showHint(activity, ToastHelper.ToastState.error, "短信验证码发送失败，请稍后重试");
    }

    @Override
    public void onSuccess(Response<String> result) {
        try {
            CommonUtils.log("d", activity.logTag, result.body());
            JSONObject objSms = new JSONObject(result.body());
            String smsRes = objSms.getString("res");
            if ("0".equals(smsRes)) {
                ToastHelper.showToastWithState(activity, ToastHelper.ToastState.success, "短信验证码发送成功,请注意查收");
            } else {
                ToastHelper.showToastWithState(activity, ToastHelper.ToastState.error, smsRes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
