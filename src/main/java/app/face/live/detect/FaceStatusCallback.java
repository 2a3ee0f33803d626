/*
 * Turns each face-tracking result into user prompts and verification-phase changes for a face
 * liveness check, working on the FaceDetector's shared fields. Outside PREVIEW it first enforces a
 * 15-second limit on the phases before FACELIVE. In FINDFACE or LIVEPREPARE, a detected face goes
 * through a fixed chain of checks (inside the head border, size, position, yaw, pitch, roll,
 * eye/nose/mouth occlusion, closed eyes), and the first failure shows a tip. Passing every check
 * moves FINDFACE to LIVEPREPARE. In FACELIVE only leaving the border or being covered is reported,
 * while frames with no face count toward an ERROR status.
 */
package app.face.live.detect;

import android.graphics.Rect;
import android.graphics.RectF;

import com.tencent.youtulivecheck.YoutuLiveCheck;
import com.webank.facelight.config.FaceVerifyConfig;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.facelight.ui.component.HeadBorderView;
import com.webank.normal.thread.ThreadOperate;
import com.webank.normal.tools.WLogger;

import wbcf.resources.Strings;
import app.face.verify.ui.FaceLiveFragment;

/**
 * Keeps no state of its own: every decision reads or updates fields of the shared detector, and
 * its faceLiveView is always cast to FaceLiveFragment.
 */
public class FaceStatusCallback implements ThreadOperate.UiThreadCallback {
    public final FaceDetector detector;

    public FaceStatusCallback(FaceDetector detector) {
        this.detector = detector;
    }

    /**
     * Handles one frame and returns after at most one tip, one listener call or one status change;
     * later checks never override an earlier failure.
     */
    @Override
    public void callback(Object object) {
        YoutuLiveCheck.FaceStatus faceStatus = (YoutuLiveCheck.FaceStatus)object;
        // The phase is read once at the start, so a setStatus call later in this frame does not
        // change which branch the frame takes.
        FaceVerifyStatus.Status currentPhase = detector.verifyStatus.status;
        // Bails out before any check so that no views or status are touched while the detector is
        // being torn down.
        if(detector.isDestroying){
            WLogger.d("FaceDetect", "isDestroying");
            return;
        }
        // PREVIEW frames are ignored entirely, so no timeout, tips or loss counting happen before
        // detection starts.
        if(!currentPhase.equals(FaceVerifyStatus.Status.PREVIEW)) {
            // 时间限制
            if (currentPhase.compareTo(FaceVerifyStatus.Status.FACELIVE) < 0) {
                // The limit applies only to phases declared before FACELIVE in the enum; e.g.
                // startTime = t and now = t + 15001 ms gives OUTOFTIME and ends the frame, while
                // FACELIVE and later phases are never timed out here.
                if (System.currentTimeMillis() - detector.verifyStatus.startTime > 15000L) {
                    detector.verifyStatus.setStatus(FaceVerifyStatus.Status.OUTOFTIME);
                    return;
                }
            }
            // Face presence is judged from detector.faceStatus; null means no face for this frame
            // and goes to the loss-counting branch at the bottom.
            if (null != detector.faceStatus) {
                WLogger.d("FaceDetect", "is Ever Face!");
                // Records that a face was seen, so that the next face-less frame counts as one
                // loss in the else branch.
                detector.faceControl.setIsEverFace(true);
                if (currentPhase.equals(FaceVerifyStatus.Status.FINDFACE)
                        || currentPhase.equals(FaceVerifyStatus.Status.LIVEPREPARE)) {
                    // 调试信息显示
                    if (FaceVerifyConfig.getInstance().displayInfoInUI() && null != detector.faceLiveView) {
                        // Debug pitch|yaw|roll readout, built only when the config asks for info
                        // in the UI and a view exists.
                        StringBuilder pyrStringBuilder = new StringBuilder();
                        pyrStringBuilder.append("角度p|y|r=");
                        pyrStringBuilder.append(Float.toString(detector.faceStatus.pitch)).append("|");
                        float f = detector.faceStatus.yaw;
                        pyrStringBuilder.append(Float.toString(f)).append("|");
                        pyrStringBuilder.append(String.valueOf(detector.faceStatus.roll));
                        final String pyrText = pyrStringBuilder.toString();
                        ((FaceLiveFragment) detector.faceLiveView).pyrText.setText(pyrText);
                    }

                    // 人脸框内的判断
                    Rect YTRect = detector.toRect(detector.faceStatus);
                    WLogger.d("FaceDetect", "YTRect=" + YTRect.toString());
                    // 判断mFaceLiveView是否为null
                    if (null == detector.faceLiveView) {
                        WLogger.e("FaceDetect", "mFaceLiveView null");
                        return;
                    }
                    // The face rect is mapped through the fragment so that the area and contains
                    // comparisons below use the same coordinates as getHeadBorderRect.
                    RectF YTScreenRect = ((FaceLiveFragment) detector.faceLiveView).mapToPreviewRect(YTRect);
                    // 在人脸框上绘制检测到的人脸区域
                    HeadBorderView headBorderView = ((FaceLiveFragment) detector.faceLiveView).previewLayout.headBorderView;
                    // The outline is drawn only when the border view asks for it; the RectF is
                    // allocated once and then overwritten in place, and postInvalidate schedules
                    // the redraw.
                    if (headBorderView.showFaceRect) {
                        if (headBorderView.faceRect == null) {
                            headBorderView.faceRect = new RectF();
                        }
                        headBorderView.faceRect.set(YTScreenRect);
                        headBorderView.postInvalidate();
                    }
                    float faceArea;
                    // The border rect and its area are saved on the detector each frame because
                    // the FACELIVE branch later reuses faceBgRect without fetching it again.
                    detector.faceBgRect = ((FaceLiveFragment) detector.faceLiveView).previewLayout.getHeadBorderRect();
                    float faceBgWidth = detector.faceBgRect.width();
                    float faceBgHeight = detector.faceBgRect.height();
                    detector.faceBgArea = faceBgWidth * faceBgHeight;
                    float faceWidth = YTScreenRect.width();
                    float faceHeight = YTScreenRect.height();
                    faceArea = faceWidth * faceHeight;
                    WLogger.d("FaceDetect", "faceArea=" + faceArea);
                    // contains is true only when the face lies wholly inside the border, so a face
                    // crossing any edge falls to the else branch.
                    if (detector.faceBgRect.contains(YTScreenRect)) {
                        WLogger.d("FaceDetect", "faceArea=" + faceArea + "; faceBgArea=" + detector.faceBgArea);
                        // Ratio of face area to border area; e.g. a 200×250 face in a 400×500
                        // border gives 50000/200000 = 0.25, which is then compared with
                        // minFaceRatio and maxFaceRatio.
                        float percent = faceArea / detector.faceBgArea;
                        WLogger.d("FaceDetect", "人脸占人脸框的percent=" + percent);
                        if (FaceVerifyConfig.getInstance().displayInfoInUI() && null != detector.faceLiveView) {
                            final String str = "人脸占人脸框的percent=" + percent;
                            ((FaceLiveFragment) detector.faceLiveView).percentText.setText(str);
                        }
                        // Too small prompts the user to come closer; too large prompts them to
                        // move away.
                        if (percent < detector.minFaceRatio) {
                            WLogger.e("FaceDetect", "人脸太小！");
                            detector.showTip(Strings.wbcf_light_near);
                        } else if (percent > detector.maxFaceRatio) {
                            WLogger.e("FaceDetect", "人脸太大！");
                            detector.showTip(Strings.wbcf_light_faraway);
                        } else {
                            WLogger.i("FaceDetect", "人脸大小合适！");
                            // The face must not start in the top eighth of the border; e.g. border
                            // top 100 and height 480 give a limit of 160, so a face top of 150
                            // shows the out-of-box tip.
                            if (YTScreenRect.top < detector.faceBgRect.top + faceBgHeight / 8) {
                                WLogger.e("FaceDetect", "人脸下移一点！");
                                detector.showTip(Strings.wbcf_out_box);
                            } else if (detector.faceStatus.yaw < detector.minYaw || detector.faceStatus.yaw > detector.maxYaw) {
                                WLogger.w("FaceDetect", "侧脸了 yaw=" + detector.faceStatus.yaw);
                                detector.showTip(Strings.wbcf_no_head_side);
                            } else if (detector.faceStatus.pitch < detector.minPitch) {
                                WLogger.w("FaceDetect", "仰头了 pitch=" + detector.faceStatus.pitch);
                                detector.showTip(Strings.wbcf_no_head_up);
                            } else if (detector.faceStatus.pitch > detector.maxPitch) {
                                WLogger.w("FaceDetect", "低头了 pitch=" + detector.faceStatus.pitch);
                                detector.showTip(Strings.wbcf_no_head_down);
                            } else if (detector.faceStatus.roll < detector.minRoll || detector.faceStatus.roll > detector.maxRoll) {
                                WLogger.w("FaceDetect", "歪头了 roll=" + detector.faceStatus.roll);
                                detector.showTip(Strings.wbcf_no_head_side);
                            } else {
                                WLogger.i("FaceDetect", "人脸端正！");
                                // Left-eye occlusion counts hidden landmarks among indices 0–7,
                                // 16–23 and 88 (17 points), where a point counts as hidden when
                                // its visibility is below pointVisThreshold.
                                int count = 0;
                                // The limit scales with pointScale and is truncated to int; e.g.
                                // pointScale 0.5 gives 8, so 9 or more hidden points mark the eye
                                // as covered.
                                int visThresh = (int) (17.0f * detector.pointScale);
                                WLogger.d("FaceDetect", "左眼部配准点阈值=" + visThresh);
                                for (int i = 0; i < 8; i++) {
                                    if (detector.faceStatus.pointsVis[i] < detector.pointVisThreshold) {
                                        count++;
                                    }
                                }
                                for (int i = 16; i < 24; i++) {
                                    if (detector.faceStatus.pointsVis[i] < detector.pointVisThreshold) {
                                        count++;
                                    }
                                }
                                if (detector.faceStatus.pointsVis[88] < detector.pointVisThreshold) {
                                    // 左眼中心点
                                    count++;
                                }
                                boolean isLeftEyeCover = false;
                                if (count > visThresh) {
                                    isLeftEyeCover = true;
                                    WLogger.d("FaceDetect", "左眼部被挡住，count=" + count);
                                }

                                count = 0;
                                // The right eye uses indices 8–15, 24–31 and 89 with the same
                                // limit; both eyes are evaluated before one shared no-eyes tip is
                                // shown if either is covered.
                                int visThresh2 = (int) (17.0f * detector.pointScale);
                                WLogger.d("FaceDetect", "右眼部配准点阈值=" + visThresh2);
                                for (int i = 8; i < 16; i++) {
                                    if (detector.faceStatus.pointsVis[i] < detector.pointVisThreshold) {
                                        count++;
                                    }
                                }
                                for (int i = 24; i < 32; i++) {
                                    if (detector.faceStatus.pointsVis[i] < detector.pointVisThreshold) {
                                        count++;
                                    }
                                }
                                if (detector.faceStatus.pointsVis[89] < detector.pointVisThreshold) {
                                    // 右眼中心点
                                    count++;
                                }
                                boolean isRightEyeCover = false;
                                if (count > visThresh2) {
                                    isRightEyeCover = true;
                                    WLogger.d("FaceDetect", "右眼部被挡住，count=" + count);
                                }
                                if (isLeftEyeCover || isRightEyeCover) {
                                    detector.showTip(Strings.wbcf_no_eyes);
                                    return;
                                }

                                count = 0;
                                // Nose occlusion counts indices 32–44 (13 points); e.g. pointScale
                                // 0.5 gives a limit of 6, so 7 hidden points trigger the tip.
                                int visThresh3 = (int) (13.0f * detector.pointScale);
                                WLogger.d("FaceDetect", "鼻子配准点阈值=" + visThresh3);
                                for (int i = 32; i < 45; i++) {
                                    if (detector.faceStatus.pointsVis[i] < detector.pointVisThreshold) {
                                        count++;
                                    }
                                }
                                boolean isNoseCover = false;
                                if (count > visThresh3) {
                                    isNoseCover = true;
                                    WLogger.d("FaceDetect", "鼻子被挡住，count=" + count);
                                }
                                if (isNoseCover) {
                                    detector.showTip(Strings.wbcf_no_nose);
                                    return;
                                }

                                count = 0;
                                // Mouth occlusion counts indices 45–66 (22 points); e.g.
                                // pointScale 0.5 gives 11, so 12 hidden points trigger the tip.
                                int visThresh4 = (int) (22.0f * detector.pointScale);
                                WLogger.d("FaceDetect", "嘴巴配准点阈值=" + visThresh4);
                                for (int i = 45; i < 67; i++) {
                                    if (detector.faceStatus.pointsVis[i] < detector.pointVisThreshold) {
                                        count++;
                                    }
                                }
                                boolean isMouthCover = false;
                                if (count > visThresh4) {
                                    isMouthCover = true;
                                    WLogger.d("FaceDetect", "嘴巴被挡住，count=" + count);
                                }
                                if (isMouthCover) {
                                    detector.showTip(Strings.wbcf_no_mouth);
                                    return;
                                }


                                // The closed-eyes tip applies only when the face control enables
                                // it and more than 2 closed-eye frames have been counted.
                                if (detector.faceControl.isEnableCloseEyes() && detector.closedEyeFrameCount > 2) {
                                    WLogger.e("FaceDetect", "需要提示闭眼了");
                                    detector.showTip(Strings.wbcf_no_close_eyes);
                                    return;
                                } else {
                                    // This summary of illumination, angles and blur is only logged
                                    // and affects no decision.
                                    StringBuilder pyrStringBuilder = new StringBuilder();
                                    pyrStringBuilder.append(String.valueOf(detector.faceStatus.illumination_score));
                                    pyrStringBuilder.append(" 角度p|y|r=");
                                    pyrStringBuilder.append(Float.toString(detector.faceStatus.pitch)).append("|");
                                    pyrStringBuilder.append(Float.toString(detector.faceStatus.yaw)).append("|");
                                    pyrStringBuilder.append(Float.toString(detector.faceStatus.roll)).append(" 模糊度=");
                                    pyrStringBuilder.append(String.valueOf(detector.faceStatus.blur_score));
                                    String pyrText = pyrStringBuilder.toString();
                                    WLogger.i("FaceDetect", pyrText);

                                    // While isRedToBlue is set, a passing frame only advances
                                    // blueCount and then returns; the phase changes only once the
                                    // count exceeds 2.
                                    if (detector.isRedToBlue) {
                                        WLogger.d("FaceDetect", "红想变蓝，blueCount=" + detector.blueCount);
                                        // Starting from 0, the count reads 0, 1 and 2 on the first
                                        // three passing frames, and the fourth one succeeds.
                                        if (detector.blueCount > 2) {
                                            WLogger.d("FaceDetect", "红变蓝成功！");
                                            detector.isRedToBlue = false;
                                            // 更新正确的tips
                                            if(currentPhase.equals(FaceVerifyStatus.Status.FINDFACE)) {
                                                if(detector.isDestroying){
                                                    WLogger.d("FaceDetect", "isDestroying");
                                                }else {
                                                    // The colour update is posted to the UI thread
                                                    // unless teardown has begun, but the status moves to
                                                    // LIVEPREPARE either way.
                                                    ThreadOperate.runOnUiThread(new ViewColorTask(detector));
                                                }
                                                detector.verifyStatus.setStatus(FaceVerifyStatus.Status.LIVEPREPARE);
                                            }
                                        }
                                        // blueCount is incremented even on the success frame, and
                                        // the return keeps the frame from also taking the normal
                                        // path below.
                                        detector.blueCount++;
                                        return;
                                    }
                                    // 更新正确的tips
                                    if(currentPhase.equals(FaceVerifyStatus.Status.FINDFACE)) {
                                        if(detector.isDestroying){
                                            WLogger.d("FaceDetect", "isDestroying");
                                        }else {
                                            ThreadOperate.runOnUiThread(new ViewColorTask(detector));
                                        }
                                        detector.verifyStatus.setStatus(FaceVerifyStatus.Status.LIVEPREPARE);
                                    }
                                    return;
                                }
                            }
                        }
                    } else {                                                            // 人脸框内的判断
                        if (faceArea >= detector.faceBgArea) {
                            WLogger.e("FaceDetect", "人脸大于框框！");
                            detector.showTip(Strings.wbcf_light_faraway);
                        } else {
                            WLogger.d("FaceDetect", "框框不包含人脸。");
                            detector.showTip(Strings.wbcf_out_box);
                        }
                    }
                } else if (currentPhase.equals(FaceVerifyStatus.Status.FACELIVE)) {
                    // 变光过程中检查人脸是否偏移出框或被遮挡
                    WLogger.e("FaceDetect", "人脸在屏幕内！");
                    // FACELIVE runs no size or pose checks, and the containment test relies on
                    // faceBgRect saved by an earlier FINDFACE or LIVEPREPARE frame.
                    Rect YTRect = detector.toRect(detector.faceStatus);
                    WLogger.d("FaceDetect", "YTRect=" + YTRect.toString());
                    if (null == detector.faceLiveView) {
                        WLogger.e("FaceDetect", "mFaceLiveView null");
                        return;
                    }
                    RectF YTScreenRect = ((FaceLiveFragment) detector.faceLiveView).mapToPreviewRect(YTRect);
                    WLogger.d("FaceDetect", "YTScreenRect=" + YTScreenRect.toString());
                    WLogger.d("FaceDetect", "mFaceBgRect=" + detector.faceBgRect.toString());
                    // The same four occlusion counts as above, but all are computed before any
                    // decision and none shows a tip.
                    int count = 0;
                    int visThresh = (int) (17.0f * detector.pointScale);
                    WLogger.d("FaceDetect", "左眼部配准点阈值=" + visThresh);
                    for (int i = 0; i < 8; i++) {
                        if (detector.faceStatus.pointsVis[i] < detector.pointVisThreshold) {
                            count++;
                        }
                    }
                    for (int i = 16; i < 24; i++) {
                        if (detector.faceStatus.pointsVis[i] < detector.pointVisThreshold) {
                            count++;
                        }
                    }
                    if (detector.faceStatus.pointsVis[88] < detector.pointVisThreshold) {
                        // 左眼中心点
                        count++;
                    }
                    boolean isLeftEyeCover = false;
                    if (count > visThresh) {
                        isLeftEyeCover = true;
                        WLogger.d("FaceDetect", "左眼部被挡住，count=" + count);
                    }

                    count = 0;
                    int visThresh2 = (int) (17.0f * detector.pointScale);
                    WLogger.d("FaceDetect", "右眼部配准点阈值=" + visThresh2);
                    for (int i = 8; i < 16; i++) {
                        if (detector.faceStatus.pointsVis[i] < detector.pointVisThreshold) {
                            count++;
                        }
                    }
                    for (int i = 24; i < 32; i++) {
                        if (detector.faceStatus.pointsVis[i] < detector.pointVisThreshold) {
                            count++;
                        }
                    }
                    if (detector.faceStatus.pointsVis[89] < detector.pointVisThreshold) {
                        // 右眼中心点
                        count++;
                    }
                    boolean isRightEyeCover = false;
                    if (count > visThresh2) {
                        isRightEyeCover = true;
                        WLogger.d("FaceDetect", "右眼部被挡住，count=" + count);
                    }

                    count = 0;
                    int visThresh3 = (int) (13.0f * detector.pointScale);
                    WLogger.d("FaceDetect", "鼻子配准点阈值=" + visThresh3);
                    for (int i = 32; i < 45; i++) {
                        if (detector.faceStatus.pointsVis[i] < detector.pointVisThreshold) {
                            count++;
                        }
                    }
                    boolean isNoseCover = false;
                    if (count > visThresh3) {
                        isNoseCover = true;
                        WLogger.d("FaceDetect", "鼻子被挡住，count=" + count);
                    }

                    count = 0;
                    int visThresh4 = (int) (22.0f * detector.pointScale);
                    WLogger.d("FaceDetect", "嘴巴配准点阈值=" + visThresh4);
                    for (int i = 45; i < 67; i++) {
                        if (detector.faceStatus.pointsVis[i] < detector.pointVisThreshold) {
                            count++;
                        }
                    }
                    boolean isMouthCover = false;
                    if (count > visThresh4) {
                        isMouthCover = true;
                        WLogger.d("FaceDetect", "嘴巴被挡住，count=" + count);
                    }
                    String msg;
                    // Leaving the border takes precedence over occlusion; a face wholly inside
                    // with no covered part ends the frame silently.
                    if (!detector.faceBgRect.contains(YTScreenRect)) {
                        msg = "变光过程中人脸偏移出框";
                    } else {
                        if (!isLeftEyeCover && !isRightEyeCover && !isNoseCover && !isMouthCover) {
                            return;
                        }
                        msg = "变光过程中人脸被遮挡";
                    }
                    WLogger.e("FaceDetect", msg);
                    // Both failure cases are handed to the detect listener rather than shown as a
                    // tip.
                    detector.detectListener.onDetectNoFaceInFaceLive();
                }
            } else {
                // The no-face branch is reached in every phase except PREVIEW.
                WLogger.i("FaceDetect", "faceStatus null");
                if (detector.faceControl.isEverFace()) {
                    detector.faceControl.setIsEverFace(false);
                    // Each face-to-no-face transition adds one to the control count, because the
                    // flag is cleared here and set again only when a face returns; starting from
                    // 0, the fifth loss exceeds 4 and sets ERROR.
                    detector.faceControl.addControlCount();
                    WLogger.d("FaceDetect", "noface after control count=" + detector.faceControl.getControlCount());
                    if (detector.faceControl.getControlCount() > 4) {
                        WLogger.e("FaceDetect", "风险控制超过次数，错误退出！");
                        detector.verifyStatus.setStatus(FaceVerifyStatus.Status.ERROR);
                    }
                }
                // This still runs after ERROR is set, so the same frame also reports the loss to
                // the listener or shows the no-face tip.
                if (currentPhase.equals(FaceVerifyStatus.Status.FACELIVE)) {
                    WLogger.e("FaceDetect", "人脸去哪儿了？");
                    detector.detectListener.onDetectNoFaceInFaceLive();
                } else {
                    detector.showTip(Strings.wbcf_light_no_face);
                }
            }
        }
    }
}
