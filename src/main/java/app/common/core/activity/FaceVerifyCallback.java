/*
 * Handles both stages of face verification: once the SDK login succeeds, onLoginSuccess starts
 * verification with this same object as the result listener, so one instance receives both
 * callbacks. A passing result marks the locally stored user record as level four through
 * saveAuthLevel and shows a success toast. A failed or missing result shows the SDK's description
 * or a general failure text. Login failures are logged with their code and reason, then toasted.
 */
package app.common.core.activity;

import com.galvilor.ServiceOfHunanGov.activity.certification.OcrActivity;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;

import app.ui.common.ToastHelper;
import e.t.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人脸核身SDK的登录回调和核身结果回调：核身通过后认证级别记为四级
 */
public class FaceVerifyCallback implements WbCloudFaceVeirfyLoginListner, WbCloudFaceVeirfyResultListener {
    public final OcrActivity activity;

    public FaceVerifyCallback(OcrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess() {
        WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(activity, this);
    }

    @Override
    public void onLoginFailed(WbFaceError error) {
        CommonUtils.log("d", activity.logTag, "人脸核身登录失败：" + error.getCode() + "，" + error.getReason());
        ToastHelper.showToastWithState(activity, ToastHelper.ToastState.error, error.getDesc());
    }

    @Override
    public void onFinish(WbFaceVerifyResult result) {
        // A null result counts as a failure, so the else branch also has to guard against null
        // before it reads the error.
        if (result != null && result.isSuccess()) {
            saveAuthLevel();
            ToastHelper.showToastWithState(activity, ToastHelper.ToastState.success, "实人认证成功");
        } else {
            WbFaceError error = result == null ? null : result.getError();
            // Without an error the SDK gave no reason, so a general message is shown.
            String desc = error == null ? "实人认证失败" : error.getDesc();
            if (error != null) {
                CommonUtils.log("d", activity.logTag, "人脸核身失败：" + error.getCode() + "，" + error.getReason());
            }
            ToastHelper.showToastWithState(activity, ToastHelper.ToastState.error, desc);
        }
    }

    /**
     * 本地用户信息的认证级别记为"2"（四级）
     */
    public void saveAuthLevel() {
        try {
            String userMessage = (String) CommonUtils.getPreference(activity, "userMessage", "");
            // If the stored text is empty or has no "personal" object, the JSON calls throw, the
            // exception is printed and the preference keeps its old value.
            JSONObject userInfo = new JSONObject(userMessage);
            userInfo.getJSONObject("personal").put("authLevel", "2");
            CommonUtils.putPreference(activity, "userMessage", userInfo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
