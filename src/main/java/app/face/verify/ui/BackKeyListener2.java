/*
 * Handles the hardware back key during face verification. On release of the key it marks the
 * verification finished and reports a cancellation result to the SDK's result listener, if one is
 * set. It then cancels the preview mask when lastErrorCode is 0 and closes the host activity.
 */
package app.face.verify.ui;

import android.view.KeyEvent;
import android.view.View;

import app.util.EditTextUtils;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.ui.FaceVerifyStatus;

public class BackKeyListener2 implements View.OnKeyListener {
    public final FaceLiveFragment fragment;

    public BackKeyListener2(FaceLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnKeyListener
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on release keeps one press from firing twice; other keys pass through.
        if (event.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Status and the SDK's finished flag are both set before any listener is called.
        this.fragment.verifyStatus.setStatus(FaceVerifyStatus.Status.FINISHED);
        this.fragment.verifySdk.setIsFinishedVerify(true);
        if (this.fragment.verifySdk.getWbFaceVerifyResultListener() != null) {
            // The result is a failure with a null sign, and its error carries the native-process
            // domain and cancellation code 41000.
            WbFaceVerifyResult wbFaceVerifyResult = EditTextUtils.newVerifyResult(false);
            wbFaceVerifyResult.setOrderNo(this.fragment.verifySdk.getOrderNo());
            wbFaceVerifyResult.setSign(null);
            WbFaceError wbFaceError = new WbFaceError();
            wbFaceError.setDomain("WBFaceErrorDomainNativeProcess");
            wbFaceError.setCode("41000");
            wbFaceError.setDesc("用户取消");
            wbFaceError.setReason("手机返回键：用户验证中取消");
            wbFaceVerifyResult.setError(wbFaceError);
            this.fragment.verifySdk.getWbFaceVerifyResultListener().onFinish(wbFaceVerifyResult);
        }
        // lastErrorCode 0 is the only value that cancels the mask; any other value leaves it
        // running.
        if (this.fragment.lastErrorCode == 0) {
            this.fragment.previewMask.cancel();
        }
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().finish();
            // The event is consumed (true) whether or not an activity is attached, so the back key
            // is not passed to other handlers.
            return true;
        }
        return true;
    }
}
