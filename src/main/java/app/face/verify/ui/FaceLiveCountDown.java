/*
 * Countdown whose ticks do nothing. When it finishes it switches the face detector into live mode,
 * clears isVoiceMuted, shows the in-verify tip and moves the verify status to FACELIVE.
 */
package app.face.verify.ui;

import app.face.live.detect.CountdownTimer;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.normal.tools.WLogger;
import wbcf.resources.Strings;

public class FaceLiveCountDown extends CountdownTimer {
    public final FaceLiveFragment fragment;

    public FaceLiveCountDown(FaceLiveFragment fragment, long totalTime, long intervalTime) {
        super(totalTime, intervalTime);
        this.fragment = fragment;
    }

    @Override // app.face.live.detect.CountdownTimer
    public void onTick(long millisUntilFinished) {
    }

    @Override // app.face.live.detect.CountdownTimer
    public void onFinish() {
        this.fragment.faceDetector.setFaceLive(true);
        this.fragment.isVoiceMuted = false;
        this.fragment.tipText.setText(Strings.wbcf_in_verify);
        WLogger.d(FaceLiveFragment.TAG, "countDown FINISH, goning to facelive");
        // Status changes last; in FACELIVE, PreviewFrameListener only runs detection on frames
        // that pass its time or counter check.
        this.fragment.verifyStatus.setStatus(FaceVerifyStatus.Status.FACELIVE);
    }
}
