/*
 * Reacts to state changes from the face mask during the live check. Each state is forwarded to
 * FaceLiveFragment and to its preview thread, and saved as lastErrorCode. State 2, which the log
 * names STATE_END, does more. It stops media recording when MediaCodec is in use and messages the
 * preview handler. It also switches the UI to the verifying look with a wave animation sized from
 * the head border, and it may move the verify status to UPLOAD.
 */
package app.face.verify.ui;

import android.graphics.Color;
import android.view.View;

import com.tencent.youtufacelive.IYTMaskStateListener;
import com.webank.facelight.config.FaceVerifyConfig;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.facelight.ui.component.DynamicWave;
import com.webank.normal.tools.WLogger;
import com.webank.record.WeMediaManager;

import wbcf.resources.Strings;
import app.face.ui.WaveProgressTimer;

public class PreviewMaskStateListener implements IYTMaskStateListener {
    public final FaceLiveFragment fragment;

    public PreviewMaskStateListener(FaceLiveFragment faceLiveFragment) {
        this.fragment = faceLiveFragment;
    }

    @Override
    public void onStateChanged(int state) {
        // Callbacks that arrive after the activity is gone or finishing are only logged, and no
        // view is touched.
        if (this.fragment.getActivity() == null) {
            WLogger.d(FaceLiveFragment.TAG, "mPreviewMask onStateChanged getActivity is null");
        } else if (this.fragment.getActivity().isFinishing()) {
            WLogger.d(FaceLiveFragment.TAG, "mPreviewMask onStateChanged Activity is finishing!");
        } else {
            WLogger.e(FaceLiveFragment.TAG, "onStateChanged state=" + state);
            FaceLiveFragment.onMaskStateChanged(this.fragment, state);
            this.fragment.lastErrorCode = state;
            // Without a preview thread the state is still stored, but the end handling is skipped.
            if (this.fragment.previewThread != null) {
                this.fragment.previewThread.setState(state);
                if (state == 2) {
                    WLogger.d(FaceLiveFragment.TAG, "IYTMaskStateListener.STATE_END!");
                    if (FaceVerifyConfig.getInstance().useMediaCodec()) {
                        WeMediaManager.getInstance().stop(true);
                    }
                    // A null handler, as left by QuitThreadRunnable, stops the end handling before
                    // canUpload is set.
                    if (this.fragment.previewHandler == null) {
                        WLogger.e(FaceLiveFragment.TAG, "mPrviewHandler = null!");
                        return;
                    }
                    this.fragment.previewHandler.sendEmptyMessage(2);
                    this.fragment.canUpload = true;
                    this.fragment.tipText.setText(Strings.wbcf_verify);
                    this.fragment.previewLayout.headBorderView.setBorderColor(Color.parseColor("#409eff"));
                    this.fragment.previewLayout.dynamicWave.setVisibility(View.VISIBLE);
                    // Wave heights come from the head border. With top 200, bottom 800 and a
                    // layout height of 1400, the initial height is 1400 - 800 = 600 and the end
                    // height is 800 - 200 = 600.
                    float top = this.fragment.previewLayout.getHeadBorderRect().top;
                    float bottom = this.fragment.previewLayout.getHeadBorderRect().bottom;
                    float height = (float) this.fragment.previewLayout.getHeight();
                    float initHeight = height - bottom;
                    float endHeight = bottom - top;
                    WLogger.d(FaceLiveFragment.TAG, "top=" + top + ";bottom=" + bottom + ";height=" + height + ";init=" + initHeight + ";end =" + endHeight);
                    this.fragment.previewLayout.dynamicWave.setInitHeight(initHeight);
                    this.fragment.previewLayout.dynamicWave.setEndHeight(endHeight);
                    DynamicWave wave = this.fragment.previewLayout.dynamicWave;
                    // Progress is reset to zero before a new timer starts, so each end state
                    // restarts the animation from the beginning.
                    wave.progress = 0.0f;
                    (wave.progressTimer = new WaveProgressTimer(wave, 5000, 10L, 0.6f, 5000)).start();
                    // The status moves to UPLOAD only when FaceLiveFragment.isUploadReady allows
                    // it; canUpload has just been set to true.
                    if (FaceLiveFragment.isUploadReady(this.fragment)) {
                        WLogger.d(FaceLiveFragment.TAG, "face live end go to upload");
                        this.fragment.verifyStatus.setStatus(FaceVerifyStatus.Status.UPLOAD);
                    }
                }
            }
        }
    }
}
