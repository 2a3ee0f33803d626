/*
 * Reacts to the face being lost during the live step by returning the flow to face finding, all on
 * the UI thread. Unless lastErrorCode is 1 or 2, it hides the preview mask and sets lastErrorCode
 * to -1 for the fragment and previewThread. It then cancels the mask, stops MediaCodec recording
 * and deletes the last video file. Finally it shows the mask again at full brightness and sets the
 * status to FINDFACE.
 */
package app.face.verify.ui;

import android.view.View;

import com.tencent.youtufacelive.tools.YTUtils;
import com.webank.facelight.config.FaceVerifyConfig;
import com.webank.facelight.listerners.WbCloudFaceNoFaceListener;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.normal.thread.ThreadOperate;
import com.webank.normal.tools.WLogger;
import com.webank.record.WeMediaManager;

import java.io.File;

public class NoFaceListener implements WbCloudFaceNoFaceListener {
    public final FaceLiveFragment fragment;

    public NoFaceListener(FaceLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.webank.facelight.listerners.WbCloudFaceNoFaceListener
    public void onDetectNoFaceInFaceLive() {
        // Posted to the UI thread because the steps change view visibility and screen brightness.
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                WLogger.e(FaceLiveFragment.TAG, "FaceLiveFragment onDetectNoFaceInFaceLive mState=" + NoFaceListener.this.fragment.lastErrorCode);
                // States 1 and 2 are left alone; any other value is reset, including -1 from an
                // earlier reset, so a repeated call resets again.
                if (NoFaceListener.this.fragment.lastErrorCode == 2 || NoFaceListener.this.fragment.lastErrorCode == 1) {
                    WLogger.d(FaceLiveFragment.TAG, "mState=" + NoFaceListener.this.fragment.lastErrorCode + ",no need reset");
                    return;
                }
                NoFaceListener.this.fragment.previewMask.setVisibility(View.INVISIBLE);
                FaceLiveFragment faceLiveFragment = NoFaceListener.this.fragment;
                faceLiveFragment.lastErrorCode = -1;
                faceLiveFragment.onDetectionStateChanged(-1);
                // previewThread receives -1 after the fragment's own state-change handler has run.
                NoFaceListener.this.fragment.previewThread.setState(NoFaceListener.this.fragment.lastErrorCode);
                NoFaceListener.this.fragment.previewMask.cancel();
                if (FaceVerifyConfig.getInstance().useMediaCodec()) {
                    // stop(false) is used here, whereas RecordCountDown calls stop(true) when its
                    // countdown ends.
                    WeMediaManager.getInstance().stop(false);
                    // lastResult is the H.264 path stored by CameraOpenedListener; deleting it
                    // discards the partial recording. A missing path or file is skipped, and a
                    // failed delete is only logged.
                    String old_video = NoFaceListener.this.fragment.lastResult;
                    if (old_video != null) {
                        File file = new File(old_video);
                        if (file.exists()) {
                            WLogger.d("livili", "old video exist!");
                            if (!file.delete()) {
                                WLogger.e("livili", "old video  detele failed!");
                            } else {
                                WLogger.d("livili", "old video detele!");
                            }
                        }
                    }
                }
                NoFaceListener.this.fragment.previewMask.setVisibility(View.VISIBLE);
                // 255 is the maximum app brightness value.
                YTUtils.setAppBrightness(NoFaceListener.this.fragment.getActivity(), 255);
                NoFaceListener.this.fragment.verifyStatus.setStatus(FaceVerifyStatus.Status.FINDFACE);
            }
        });
    }
}
