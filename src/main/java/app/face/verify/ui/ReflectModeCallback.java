/*
 * Turns the reflect-mode comparison response into the live fragment's result once the wave
 * animation ends. It copies the code, message, scores, retry flag and sign into the fragment. It
 * then shows the success page for code "0", or otherwise the fail page with a network or server
 * error domain.
 */
package app.face.verify.ui;

import com.webank.facelight.Request.GetFaceCompareResultReflectMode;
import com.webank.facelight.ui.component.DynamicWave;
import com.webank.normal.tools.WLogger;

public class ReflectModeCallback implements DynamicWave.Callback {
    public final GetFaceCompareResultReflectMode.GetResultReflectModeResponse response;
    public final FaceLiveFragment.FaceLiveCallback callback;

    public ReflectModeCallback(FaceLiveFragment.FaceLiveCallback faceLiveCallback, GetFaceCompareResultReflectMode.GetResultReflectModeResponse getResultReflectModeResponse) {
        this.callback = faceLiveCallback;
        this.response = getResultReflectModeResponse;
    }

    @Override
    public void onWaveEnd() {
        // The network domain is the default. Only a response that has a result and a non-null code
        // other than "0" switches to the server domain.
        String str = "WBFaceErrorDomainCompareNetwork";
        if (this.response != null) {
            GetFaceCompareResultReflectMode.Result result = (GetFaceCompareResultReflectMode.Result) this.response.result;
            // The code and message are copied first, so the later checks work on the fragment
            // fields.
            this.callback.fragment.faceCode = this.response.code;
            this.callback.fragment.faceMsg = this.response.msg;
            WLogger.i(FaceLiveFragment.TAG, "Reflect Mode upload success! faceCode:" + this.callback.fragment.faceCode + "; faceMsg:" + this.callback.fragment.faceMsg);
            if (result == null) {
                WLogger.i(FaceLiveFragment.TAG, "Reflect Mode upload failed,result is null！");
                // A missing result, a missing response or a null code is recorded as code 51200
                // with a message naming the cause, and is reported in the network domain.
                this.callback.fragment.faceCode = "51200";
                this.callback.fragment.faceMsg = "Reflect Mode upload failed，result is null! baseResponse.code=" + this.response.code + "; baseResponse.msg=" + this.response.msg;
            } else {
                WLogger.i(FaceLiveFragment.TAG, "Reflect Mode upload success! retry=" + result.retry);
                // A null retry keeps the fragment's previous isRetry value.
                if (result.retry != null) {
                    this.callback.fragment.isRetry = result.retry;
                }
                this.callback.fragment.liveRate = result.liveRate;
                this.callback.fragment.similarity = result.similarity;
                // Missing scores are replaced by a fixed placeholder text, so the fragment never
                // holds null scores after this point.
                if (this.callback.fragment.liveRate == null) {
                    this.callback.fragment.liveRate = "分数为空";
                }
                if (this.callback.fragment.similarity == null) {
                    this.callback.fragment.similarity = "分数为空";
                }
                if (this.callback.fragment.faceCode != null) {
                    // Only code "0" counts as success. The sign is stored only in that case, and
                    // the early return skips the fail page.
                    if (this.callback.fragment.faceCode.equals("0")) {
                        WLogger.i(FaceLiveFragment.TAG, "Reflect Mode verify success! sign=" + result.sign);
                        this.callback.fragment.sign = result.sign;
                        FaceLiveFragment.showSuccessPage(this.callback.fragment, this.callback.message);
                        return;
                    } else {
                        WLogger.i(FaceLiveFragment.TAG, "Reflect Mode verify failed!");
                        str = "WBFaceErrorDomainCompareServer";
                    }
                } else {
                    WLogger.e(FaceLiveFragment.TAG, "Reflect Mode upload failed! faceCode is null!");
                    this.callback.fragment.faceCode = "51200";
                    this.callback.fragment.faceMsg = "Reflect Mode upload failed! faceCode is null!";
                }
            }
        } else {
            WLogger.i(FaceLiveFragment.TAG, "Reflect Mode upload failed! baseResponse is null！");
            this.callback.fragment.faceCode = "51200";
            this.callback.fragment.faceMsg = "Reflect Mode upload failed! baseResponse is null！";
        }
        FaceLiveFragment.showFailPage(this.callback.fragment, str);
    }
}
