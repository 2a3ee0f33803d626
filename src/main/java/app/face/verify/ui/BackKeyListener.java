/*
 * Handles the hardware back key on the result screen by reporting the verification outcome to the
 * SDK listener and closing the activity, much as the complete and exit buttons in
 * FaceResultFragment do. It reads and writes that fragment's public fields directly. It shares the
 * fragment's clicked flag with those buttons, so only the first of these actions reports a result.
 */
package app.face.verify.ui;

import android.view.KeyEvent;
import android.view.View;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;

import wbcf.resources.Strings;

public class BackKeyListener implements View.OnKeyListener {
    /**
     * Result screen whose state is read and whose clicked flag is set. FaceResultFragment.onResume
     * attaches a new listener each time it resumes.
     */
    public final FaceResultFragment fragment;

    public BackKeyListener(FaceResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent event) {
        // Acts only when the back key is released. Other keys are passed on unhandled.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (i != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            // The clicked flag is shared with the complete, retry and exit buttons. Once any of
            // them has fired, later back presses fall through to return false, and the result is
            // never reported twice.
            if (!this.fragment.clicked) {
                this.fragment.clicked = true;
                // A success result carries no error object.
                if (this.fragment.verifySuccess) {
                    this.fragment.verifySdk.setIsFinishedVerify(true);
                    if (this.fragment.verifySdk.getWbFaceVerifyResultListener() != null) {
                        WbFaceVerifyResult wbFaceVerifyResult = new WbFaceVerifyResult();
                        wbFaceVerifyResult.setIsSuccess(true);
                        wbFaceVerifyResult.setOrderNo(this.fragment.verifySdk.getOrderNo());
                        wbFaceVerifyResult.setSign(this.fragment.sign);
                        wbFaceVerifyResult.setLiveRate(this.fragment.liveRate);
                        wbFaceVerifyResult.setSimilarity(this.fragment.similarity);
                        wbFaceVerifyResult.setError(null);
                        this.fragment.verifySdk.getWbFaceVerifyResultListener().onFinish(wbFaceVerifyResult);
                    }
                    // Without an attached activity the key is still consumed, even though nothing
                    // is closed.
                    if (this.fragment.getActivity() == null) {
                        return true;
                    }
                    this.fragment.getActivity().finish();
                    return true;
                } else if (this.fragment.getActivity() == null) {
                    return true;
                } else {
                    this.fragment.verifySdk.setIsFinishedVerify(true);
                    if (this.fragment.verifySdk.getWbFaceVerifyResultListener() != null) {
                        WbFaceVerifyResult wbFaceVerifyResult2 = new WbFaceVerifyResult();
                        wbFaceVerifyResult2.setIsSuccess(false);
                        wbFaceVerifyResult2.setOrderNo(this.fragment.verifySdk.getOrderNo());
                        wbFaceVerifyResult2.setSign(this.fragment.sign);
                        wbFaceVerifyResult2.setLiveRate(this.fragment.liveRate);
                        wbFaceVerifyResult2.setSimilarity(this.fragment.similarity);
                        WbFaceError wbFaceError = new WbFaceError();
                        // Two codes are reported in the network domain, with the localized
                        // request-failure text as the description. Any other code, including null,
                        // goes to the server domain with the raw message as the description. The
                        // reason is the raw message in both cases. Calling equals on the constant
                        // keeps a null errorCode from throwing.
                        if ("51100".equals(this.fragment.errorCode) || "51200".equals(this.fragment.errorCode)) {
                            wbFaceError.setDomain("WBFaceErrorDomainCompareNetwork");
                            wbFaceError.setCode(this.fragment.errorCode);
                            wbFaceError.setDesc(this.fragment.getStringSafe(Strings.wbcf_request_fail));
                        } else {
                            wbFaceError.setDomain("WBFaceErrorDomainCompareServer");
                            wbFaceError.setCode(this.fragment.errorCode);
                            wbFaceError.setDesc(this.fragment.errorMsg);
                        }
                        wbFaceError.setReason(this.fragment.errorMsg);
                        wbFaceVerifyResult2.setError(wbFaceError);
                        this.fragment.verifySdk.getWbFaceVerifyResultListener().onFinish(wbFaceVerifyResult2);
                    }
                    this.fragment.getActivity().finish();
                    return true;
                }
            }
        }
        // Key-down events, and repeat presses after clicked is set, end here unconsumed.
        return false;
    }
}
