package app.face.live.detect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;

import com.tencent.youtulivecheck.YoutuLiveCheck;
import com.webank.facelight.listerners.WbCloudFaceNoFaceListener;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.normal.thread.ThreadOperate;

import app.face.verify.ui.FaceLiveFragment;
import app.face.verify.ui.VerifyCallback;

/**
 * Drives the YouTu face detector for the live check: FrameDetectTask runs it on a frame, FaceStatusCallback judges
 * the face it found against the oval and the thresholds below (from the SDK's settings file, or defaults) and moves
 * the check on or shows a tip.
 */
public class FaceDetector {
    public final Context context;
    public final WbCloudFaceNoFaceListener detectListener;
    public final WbCloudFaceVerifySdk faceControl;
    public final WbCloudFaceVerifySdk config;
    public final YoutuLiveCheck liveCheck = new YoutuLiveCheck();
    public FaceVerifyStatus verifyStatus;
    /** The live-check screen the tips and the face rect go to; null once it stops. */
    public VerifyCallback faceLiveView;

    public YoutuLiveCheck.FaceStatus faceStatus;
    public byte[] frameData;
    public boolean isDetecting;
    public boolean isFinishing;
    public boolean isDestroying;
    public boolean isFaceLive;
    public int previewHeight;
    public int poseCheckResult;
    public int closedEyeFrameCount;
    /** After a tip the border is red; it turns blue again after a few good frames. */
    public boolean isRedToBlue;
    public int blueCount;

    public RectF faceBgRect = new RectF();
    public float faceBgArea;
    public final float minFaceRatio;
    public final float maxFaceRatio;
    public final float minYaw;
    public final float maxYaw;
    public final float minPitch;
    public final float maxPitch;
    public final float minRoll;
    public final float maxRoll;
    public final float pointVisThreshold;
    public final float pointScale;

    public FaceDetector(Context context, WbCloudFaceNoFaceListener detectListener) {
        this.context = context;
        this.detectListener = detectListener;
        faceControl = WbCloudFaceVerifySdk.getInstance();
        config = faceControl;
        minFaceRatio = number(faceControl.faceAreaMin, 0.3f);
        maxFaceRatio = number(faceControl.faceAreaMax, 0.8f);
        minYaw = number(faceControl.faceYawMin, -20f);
        maxYaw = number(faceControl.faceYawMax, 20f);
        minPitch = number(faceControl.facePitchMin, -20f);
        maxPitch = number(faceControl.facePitchMax, 20f);
        minRoll = number(faceControl.faceRollMin, -20f);
        maxRoll = number(faceControl.faceRollMax, 20f);
        pointVisThreshold = number(faceControl.facePointsVis, 0.5f);
        pointScale = number(faceControl.facePointsPercent, 0.5f);
    }

    private static float number(String text, float fallback) {
        try {
            return text == null ? fallback : Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The light-change phase has begun (or ended). */
    public void setFaceLive(boolean faceLive) {
        isFaceLive = faceLive;
    }

    /** The box around the face's landmarks, in preview coordinates. */
    public Rect toRect(YoutuLiveCheck.FaceStatus status) {
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (int i = 0; status.xys != null && i + 1 < status.xys.length; i += 2) {
            left = Math.min(left, status.xys[i]);
            right = Math.max(right, status.xys[i]);
            top = Math.min(top, status.xys[i + 1]);
            bottom = Math.max(bottom, status.xys[i + 1]);
        }
        if (left > right) {
            return new Rect();
        }
        return new Rect((int) left, (int) top, (int) right, (int) bottom);
    }

    /** Shows this tip on the live-check screen with a red border, until a few good frames turn it blue again. */
    public void showTip(final int resId) {
        isRedToBlue = true;
        blueCount = 0;
        final VerifyCallback view = faceLiveView;
        if (view == null || isDestroying) {
            return;
        }
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((FaceLiveFragment) view).setTipText(resId);
                ((FaceLiveFragment) view).setBorderColor(Color.RED);
            }
        });
    }
}
