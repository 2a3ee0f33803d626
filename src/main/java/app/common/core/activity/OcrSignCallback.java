/*
 * Handles the reply to the signature request that comes before the ID-card scan. Every outcome
 * first closes the activity's loading dialog. A reply with code "0" has its data Base64-decoded
 * and stored through OcrActivity.setSign, and the value that setSign returns is passed to
 * startOcrSdk. Other codes and network errors only show a toast.
 */
package app.common.core.activity;

import com.galvilor.ServiceOfHunanGov.activity.certification.OcrActivity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import app.dialog.AwaitDialog;
import app.ui.common.Base64Util;
import app.ui.common.ToastHelper;
import e.t.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取签名的回调：签名存入OcrActivity，并作为本次OCR的ticket拉起身份证识别
 */
public class OcrSignCallback extends StringCallback {
    public final OcrActivity activity;

    public OcrSignCallback(OcrActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // The dialog is closed before parsing, so a malformed body that ends in the catch still
        // leaves no loading dialog on screen.
        dismissLoading();
        try {
            CommonUtils.log("d", OcrActivity.getTag(activity), response.body());
            // Expects {"code":"0","message":...,"data":<Base64 of the sign>}. Any other code shows the
            // message; a malformed body is only printed.
            JSONObject jsonObject = new JSONObject(response.body());
            if ("0".equals(jsonObject.getString("code"))) {
                String sign = Base64Util.decode(jsonObject.getString("data"));
                // startOcrSdk receives setSign's return value, not the local sign.
                activity.startOcrSdk(OcrActivity.setSign(activity, sign));
            } else {
                ToastHelper.showToastWithState(OcrActivity.getContext(activity), ToastHelper.ToastState.error, jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        dismissLoading();
        ToastHelper.showToastWithState(OcrActivity.getContext(activity), ToastHelper.ToastState.error, "网络异常");
    }

    /**
     * 关闭加载动画
     */
    public void dismissLoading() {
        AwaitDialog loadingDialog = OcrActivity.getLoadingDialog(activity);
        // The null check lets this run when the activity holds no loading dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
