/*
 * Fills the forgot-password screen from an account lookup reply. A JSON body with "phone" stores
 * that encoded value and the "account" value in the activity, shows the decoded number in black
 * and enables the get-code button. A body with "error" disables the button and shows that text as
 * an error toast. A body with neither key changes nothing, and a failed request shows a
 * lookup-failure message.
 */
package app.callback.account;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.ForgetActivity;

import app.ui.common.Base64Util;
import app.ui.common.ToastHelper;

import e.t.CommonUtils;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPhoneCallback extends StringCallback {

    public final ForgetActivity activity;

    public ForgetPhoneCallback(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Response<String> result) {
        super.onError(result);
        ForgetActivity.showMessage(activity, ToastHelper.ToastState.error, "获取手机号失败");
    }

    @Override
    public void onSuccess(Response<String> result) {
        try {
            CommonUtils.log("d", activity.logTag, result.body());
            JSONObject object = new JSONObject(result.body());
            if (object.has("phone")) {
                activity.phoneNumber = object.getString("phone");
                // If "account" is missing, getString throws after phoneNumber has already been
                // set, so idCard, the label and the button keep their old state; the exception is
                // only printed.
                activity.idCard = object.getString("account");
                activity.tvPhone.setText(Base64Util.decode(activity.phoneNumber));
                activity.tvPhone.setTextColor(activity.getResources().getColor(R.color.black));
                activity.getCode.setEnabled(true);
            } else if (object.has("error")) {
                activity.getCode.setEnabled(false);
                String error = object.getString("error");
                ToastHelper.showToastWithState(activity, ToastHelper.ToastState.error, error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
