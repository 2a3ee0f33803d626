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

/**
 * Receives liveness-mask state changes. They are ignored once the activity is gone or finishing,
 * so late callbacks touch no views.
 */
public class PreviewMaskStateListener implements IYTMaskStateListener {
    public final FaceLiveFragment fragment;

    public PreviewMaskStateListener(FaceLiveFragment faceLiveFragment) {
        this.fragment = faceLiveFragment;
    }

    @Override
    public void onStateChanged(int state) {
        if (this.fragment.getActivity() == null) {
            WLogger.d(FaceLiveFragment.TAG, "mPreviewMask onStateChanged getActivity is null");
        } else if (this.fragment.getActivity().isFinishing()) {
            WLogger.d(FaceLiveFragment.TAG, "mPreviewMask onStateChanged Activity is finishing!");
        } else {
            WLogger.e(FaceLiveFragment.TAG, "onStateChanged state=" + state);
            FaceLiveFragment.onDetectionStateChanged(this.fragment, state);
            // Records the raw state before checking whether the handler thread exists.
            this.fragment.lastErrorCode = state;
            if (this.fragment.previewHandlerThread != null) {
                this.fragment.previewHandlerThread.setState(state);
                // State 2 is the end state, as the log marks. It stops recording when MediaCodec
                // is used, signals the preview handler and starts the upload progress wave.
                if (state == 2) {
                    WLogger.d(FaceLiveFragment.TAG, "IYTMaskStateListener.STATE_END!");
                    if (FaceVerifyConfig.getInstance().useMediaCodec()) {
                        WeMediaManager.getInstance().stop(true);
                    }
                    // If the thread was quit and the handler cleared, nothing below runs and
                    // canUpload stays unchanged.
                    if (this.fragment.previewHandler == null) {
                        WLogger.e(FaceLiveFragment.TAG, "mPrviewHandler = null!");
                        return;
                    }
                    this.fragment.previewHandler.sendEmptyMessage(2);
                    this.fragment.canUpload = true;
                    this.fragment.verifyTipText.setText(Strings.wbcf_verify);
                    this.fragment.previewFrame.b.a(Color.parseColor("#409eff"));
                    this.fragment.previewFrame.j.setVisibility(View.VISIBLE);
                    float top = this.fragment.previewFrame.getHeadBorderRect().top;
                    float bottom = this.fragment.previewFrame.getHeadBorderRect().bottom;
                    float height = (float) this.fragment.previewFrame.getHeight();
                    // The wave starts at the space below the head frame and grows by the frame's
                    // height. For example, height 1000, top 200 and bottom 600 give init 400 and
                    // end 400.
                    float initHeight = height - bottom;
                    float endHeight = bottom - top;
                    WLogger.d(FaceLiveFragment.TAG, "top=" + top + ";bottom=" + bottom + ";height=" + height + ";init=" + initHeight + ";end =" + endHeight);
                    this.fragment.previewFrame.j.setInitHeight(initHeight);
                    this.fragment.previewFrame.j.setEndHeight(endHeight);
                    DynamicWave wave = this.fragment.previewFrame.j;
                    wave.p = 0.0f;
                    (wave.q = new WaveProgressTimer(wave, 5000, 10L, 0.6f, 5000)).start();
                    // Upload is requested only when shouldUpload agrees, and canUpload is already
                    // true at that point.
                    if (FaceLiveFragment.shouldUpload(this.fragment)) {
                        WLogger.d(FaceLiveFragment.TAG, "face live end go to upload");
                        this.fragment.faceVerifyStatus.a(FaceVerifyStatus.c_2.UPLOAD);
                    }
                }
            }
        }
    }
}
