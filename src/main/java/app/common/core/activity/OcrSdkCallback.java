/*
 * Drives the ID-card scan. A successful OCR SDK login starts the scan activity in normal mode,
 * with this object as the result listener. A finished scan either hands the recognised name and
 * card number to OcrActivity.requestFaceId or toasts the SDK's message. Login failures are logged
 * with their code and message, then toasted.
 */
package app.common.core.activity;

import com.galvilor.ServiceOfHunanGov.activity.certification.OcrActivity;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.EXIDCardResult;

import app.ui.common.ToastHelper;
import e.t.CommonUtils;

/**
 * OCR SDK的登录回调和身份证识别结果回调：登录成功后拉起识别，识别出的姓名和身份证号用来获取faceId
 */
public class OcrSdkCallback implements WbCloudOcrSDK.OcrLoginListener, WbCloudOcrSDK.IDCardScanResultListener {
    public final OcrActivity activity;

    public OcrSdkCallback(OcrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess() {
        WbCloudOcrSDK.getInstance().startActivityForOcr(activity, this, WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal);
    }

    @Override
    public void onLoginFailed(String errorCode, String errorMsg) {
        CommonUtils.log("d", activity.logTag, "OCR登录失败：" + errorCode + "，" + errorMsg);
        ToastHelper.showToastWithState(activity, ToastHelper.ToastState.error, errorMsg);
    }

    @Override
    public void onFinish(String resultCode, String resultMsg) {
        CommonUtils.log("d", activity.logTag, "身份证识别：" + resultCode + "，" + resultMsg);
        // "0" is a recognised card; any other code (e.g. 200101, cancelled) only shows its message.
        if ("0".equals(resultCode)) {
            // The recognised fields come from the SDK singleton after the scan, not from the
            // callback's arguments.
            EXIDCardResult result = WbCloudOcrSDK.getInstance().getResultReturn();
            activity.requestFaceId(result.name, result.cardNum);
        } else {
            ToastHelper.showToastWithState(activity, ToastHelper.ToastState.error, resultMsg);
        }
    }
}
