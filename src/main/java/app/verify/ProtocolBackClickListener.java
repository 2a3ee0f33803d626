/*
 * Handles the top-left back button on the protocol screen: it steps the web view back one page
 * when history exists, and otherwise ends the authorization flow as a user cancellation.
 */
package app.verify;

import android.view.View;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.ui.FaceProtocalActivity;
import com.webank.normal.tools.WLogger;

import app.util.EditTextUtils;

public class ProtocolBackClickListener implements View.OnClickListener {
    public final FaceProtocalActivity activity;
    public ProtocolBackClickListener(FaceProtocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.webView.canGoBack()) {
            WLogger.d("FaceProtocalActivity", "左上角返回键，回到上一页");
            activity.webView.goBack();
        }else{
            WLogger.d("FaceProtocalActivity", "左上角返回键，无上一页，退出授权sdk");
            // This is set whether or not a result listener is registered, so the flow counts as
            // finished even when no one is notified.
            activity.sdk.setIsFinishedVerify(true);
            if (activity.sdk.getWbFaceVerifyResultListener() != null) {
                // The result is built as a failure with no sign, carrying an error that records
                // the native-process domain and the cancel reason.
                WbFaceVerifyResult faceVerifyResult = EditTextUtils.createVerifyResult(false);
                faceVerifyResult.setOrderNo(activity.sdk.getOrderNo());
                faceVerifyResult.setSign(null);
                WbFaceError error = new WbFaceError();
                error.setDomain("WBFaceErrorDomainNativeProcess");
                error.setCode("41000");
                error.setDesc("用户取消");
                error.setReason("左上角返回键：用户授权中取消");
                faceVerifyResult.setError(error);
                activity.sdk.getWbFaceVerifyResultListener().onFinish(faceVerifyResult);
            }
            // The activity closes in both cases, with or without a listener.
            activity.finish();
        }
    }
}
