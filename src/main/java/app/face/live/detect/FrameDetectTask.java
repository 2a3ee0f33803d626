/*
 * Runs face detection on one camera frame through a shared FaceDetector, storing the frame and the
 * resulting face status on the detector. The detector's isDetecting flag makes a task return null
 * without doing any work while another frame is in progress. When closed-eye checking is enabled,
 * a pose check keeps a count of consecutive closed-eye frames on the detector.
 */
package app.face.live.detect;

import com.tencent.youtuface.YoutuFaceReflect;
import com.tencent.youtulivecheck.YoutuLiveCheck;
import com.webank.facelight.config.FaceVerifyConfig;
import com.webank.normal.tools.WLogger;

import java.util.concurrent.Callable;

//人脸检测任务，对一帧数据做检测，检测中的帧会被跳过
public class FrameDetectTask implements Callable {

    public final FaceDetector detector;
    public final byte[] frameData;
    public final int width;
    public final int height;

    public FrameDetectTask(FaceDetector detector, byte[] frameData, int width, int height) {
        this.detector = detector;
        this.frameData = frameData;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object call() {
        YoutuLiveCheck.FaceStatus status = null;
        // A null result means the frame was skipped, was null, the detector is finishing, or
        // detection itself produced no status.
        if (!detector.isDetecting) {
            detector.isDetecting = true;
            detector.frameData = frameData;
            if (frameData == null) {
                WLogger.i("FrameData is null!");
                detector.isDetecting = false;
                return null;
            }
            // This path returns without clearing isDetecting, so later tasks on this detector also
            // return null.
            if (detector.isFinishing) {
                WLogger.d("FaceDetect", "isFinishing true");
                return null;
            }
            detector.faceStatus = detector.liveCheck.DoDetectionProcessWithRotation(frameData, width, height,
                    true, FaceVerifyConfig.getInstance().getTag());

            if (detector.config.isEnableCloseEyes() && detector.faceStatus != null) {
                int poseCheck = YoutuFaceReflect.getInstance().FRPoseCheck(detector.frameData, width, height, FaceVerifyConfig.getInstance().getTag());

                detector.poseCheckResult = poseCheck;
                // A poseCheck of 1 extends the run of closed-eye frames; any other value resets
                // the count to 0, and values other than 0 are logged as errors.
                if (poseCheck == 1) {
                    detector.closedEyeFrameCount++;
                    WLogger.d("FaceDetect", "闭眼帧增加，现在为：" + detector.closedEyeFrameCount);
                } else {
                    detector.closedEyeFrameCount = 0;
                    if (poseCheck != 0) {
                        WLogger.e("FaceDetect", "检测闭眼异常：" + detector.poseCheckResult);
                    }
                }
            }

            detector.isDetecting = false;
            status = detector.faceStatus;
        }
        return status;
    }

}
