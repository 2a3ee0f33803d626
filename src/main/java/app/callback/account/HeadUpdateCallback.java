/*
 * Handles the reply to a profile head-image change. On code "0" it writes imgPosition into the
 * cached userMessage JSON preference under "headImgPosition", shows a success toast and finishes
 * the activity. Any other code shows the server message as an error toast and leaves the screen
 * open. A failed request shows the head-update error string and logs the HTTP code and exception
 * message.
 */
package app.callback.account;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.HeadActivity;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;

import app.ui.common.ToastHelper;

import e.t.CommonUtils;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HeadUpdateCallback extends StringCallback {

    public final HeadActivity headActivity;
    /**
     * Value chosen by the caller and written as-is into the cached profile once the server accepts
     * the change.
     */
    public final String imgPosition;

    public HeadUpdateCallback(HeadActivity headActivity, String imgPosition) {

        this.headActivity = headActivity;
        this.imgPosition = imgPosition;
    }

    @Override
    public void onError(Response<String> result) {
        super.onError(result);
        int errorCode = result.code();
        // The exception is read only for the log line, while the toast uses a fixed string
        // resource.
        String errorMsg = result.getException().getMessage();
        HeadActivity.showMessage(headActivity, ToastHelper.ToastState.error, R.string.txt_update_head_error);
        CommonUtils.log("d", "修改头像：", "错误码：" + errorCode + "错误信息：" + errorMsg);
    }

    @Override
    public void onSuccess(Response<String> result) {
        try {
            CommonUtils.log("d", "修改头像：", result.body());
            ResponseBean responseBean = headActivity.jsonHelper.fromJson(result.body(), ResponseBean.class);
            if ("0".equals(responseBean.getCode())) {
                // An empty or unparsable stored value is left as it is; the success toast and
                // finish still happen.
                String userMessage = (String) CommonUtils.getPreference(headActivity.context, "userMessage", "");
                JSONObject userObject = null;
                // The cast result can be null, so the JSONObject is built only from a non-null
                // string.
                if (userMessage != null) {
                    try {
                        userObject = new JSONObject(userMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (userObject != null) {
                    userObject.put("headImgPosition", imgPosition);
                    CommonUtils.putPreference(headActivity.context, "userMessage", userObject.toString());
                }
                ToastHelper.showToastWithState(headActivity, ToastHelper.ToastState.success, headActivity.getString(R.string.txt_update_head_success));
                // Finishing comes after the save, so any parsable cached profile is already updated.
                headActivity.finish();
            } else {
                ToastHelper.showToastWithState(headActivity, ToastHelper.ToastState.error, responseBean.getMessage());
            }
        } catch (JSONException e) {
            // Reaching this catch skips both the toast and finish, leaving the activity open with
            // no message.
            e.printStackTrace();
        }
    }
}
