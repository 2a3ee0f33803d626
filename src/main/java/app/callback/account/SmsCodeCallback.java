package app.callback.account;

import com.galvilor.ServiceOfHunanGov.activity.account.ForgetActivity;

import app.ui.common.ToastHelper;

import e.t.w;

import h.l.a.c.c_2;
import h.l.a.j.d_2;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsCodeCallback extends c_2 {

    public final ForgetActivity activity;

    public SmsCodeCallback(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d_2<String> result) {
        super.a(result);
        ForgetActivity.showToast(activity, ToastHelper.ToastState.error, "短信验证码发送失败，请稍后重试");
    }

    @Override
    public void b(d_2<String> result) {
        try {
            w.a("d", activity.logTag, result.a);
            JSONObject objSms = new JSONObject(result.a);
            // getString throws when "res" is missing, which lands in the catch with no toast.
            String smsRes = objSms.getString("res");
            if ("0".equals(smsRes)) {
                ToastHelper.showToast(activity, ToastHelper.ToastState.success, "短信验证码发送成功,请注意查收");
            } else {
                // Any res other than "0" is shown to the user verbatim as the error.
                ToastHelper.showToast(activity, ToastHelper.ToastState.error, smsRes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
