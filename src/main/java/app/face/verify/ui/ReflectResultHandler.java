/*
 * Callback for the end of the wave animation that turns a reflect-mode compare response into the
 * fragment's result page. No response, a null result or a null code sets faceCode to 51200 and
 * shows the network failure page. Code "0" stores the sign and shows the success page with the
 * owner's message; any other code shows the server failure page. When a result exists, the retry
 * flag, live rate and similarity are copied before the code is checked.
 */
package app.face.verify.ui;

import com.webank.facelight.Request.GetFaceCompareResultReflectMode;
import com.webank.facelight.ui.component.DynamicWave;
import com.webank.normal.tools.WLogger;

public class ReflectResultHandler implements DynamicWave.Callback {
    public final FaceLiveOwner owner;
    public final GetFaceCompareResultReflectMode.GetResultReflectModeResponse response;

    @Override // com.webank.facelight.ui.component.DynamicWave.Callback
    public void onWaveEnd() {
        String errorDomain;
        if (this.response != null) {
            GetFaceCompareResultReflectMode.Result result = (GetFaceCompareResultReflectMode.Result) this.response.result;
            // The response code and message are stored before the result check, so the null-result
            // branch can overwrite them with 51200 and a message that embeds the originals.
            this.owner.fragment.faceCode = this.response.code;
            this.owner.fragment.faceMsg = this.response.msg;
            if (result == null) {
                WLogger.i(FaceLiveFragment.TAG, "Reflect Mode upload failed,result is null！ baseResponse.code:" + this.response.code + "; baseResponse.msg:" + this.response.msg);
                this.owner.fragment.faceCode = "51200";
                this.owner.fragment.faceMsg = "Reflect Mode upload failed，result is null! baseResponse.code=" + this.response.code + "; baseResponse.msg=" + this.response.msg;
                this.owner.fragment.showFailPage("WBFaceErrorDomainCompareNetwork");
                return;
            }
            WLogger.i(FaceLiveFragment.TAG, "Reflect Mode upload success! faceCode:" + this.owner.fragment.faceCode + "; faceMsg:" + this.owner.fragment.faceMsg + "; retry=" + result.retry);
            // A null retry leaves the previous isRetry value in place.
            if (result.retry != null) {
                this.owner.fragment.isRetry = result.retry;
            }
            this.owner.fragment.liveRate = result.liveRate;
            this.owner.fragment.similarity = result.similarity;
            // Missing scores become placeholder text, so later readers get a string rather than
            // null.
            if (this.owner.fragment.liveRate == null) {
                this.owner.fragment.liveRate = "分数为空";
            }
            if (this.owner.fragment.similarity == null) {
                this.owner.fragment.similarity = "分数为空";
            }
            if (this.owner.fragment.faceCode != null) {
                // Only the exact string "0" counts as success; a code such as "1" goes to the
                // server failure page.
                if (this.owner.fragment.faceCode.equals("0")) {
                    WLogger.i(FaceLiveFragment.TAG, "Reflect Mode verify success! sign=" + result.sign);
                    this.owner.fragment.sign = result.sign;
                    FaceLiveFragment faceLiveFragment = this.owner.fragment;
                    String str = this.owner.message;
                    faceLiveFragment.showSuccessPage(str);
                    return;
                }
                WLogger.i(FaceLiveFragment.TAG, "Reflect Mode verify failed!");
                errorDomain = "WBFaceErrorDomainCompareServer";
            } else {
                WLogger.e(FaceLiveFragment.TAG, "Reflect Mode upload failed! faceCode is null!");
                this.owner.fragment.faceCode = "51200";
                this.owner.fragment.faceMsg = "Reflect Mode upload failed! faceCode is null!";
                errorDomain = "WBFaceErrorDomainCompareNetwork";
            }
        } else {
            WLogger.i(FaceLiveFragment.TAG, "Reflect Mode upload failed! baseResponse is null！");
            this.owner.fragment.faceCode = "51200";
            this.owner.fragment.faceMsg = "Reflect Mode upload failed! baseResponse is null！";
            errorDomain = "WBFaceErrorDomainCompareNetwork";
        }
        // A single exit for every failure branch except the null result, which returns early with
        // its own call.
        this.owner.fragment.showFailPage(errorDomain);
    }

    public ReflectResultHandler(FaceLiveOwner owner, GetFaceCompareResultReflectMode.GetResultReflectModeResponse baseResponse) {
        this.owner = owner;
        this.response = baseResponse;
    }
}
