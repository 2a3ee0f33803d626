/*
 * Runs on each camera preview frame and fans it out to three consumers. When detectionState is 1
 * and isDetecting is still false, it converts that single frame to a bitmap oriented by the config
 * tag, mirroring where the tag asks, and shows it blurred. Face detection runs on a sub thread in
 * the PREVIEW, FINDFACE and LIVEPREPARE states, and in FACELIVE only on throttled frames while
 * detectionState is 0. Recording and the previewHandler message follow on separate sub threads.
 */
package app.face.verify.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Message;

import app.face.live.detect.FaceDetector;
import app.face.live.detect.FaceStatusCallback;
import app.face.live.detect.FrameDetectTask;
import app.graphics.AppUtils;
import app.net.request.Handler2;
import app.net.request.Payload;
import com.webank.facelight.config.FaceVerifyConfig;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.normal.thread.ThreadOperate;
import com.webank.normal.tools.WLogger;
import com.webank.record.WeMediaManager;
import com.webank.record.h264.Util;

/**
 * Handles every preview frame. It blurs one still for the background, throttles face detection,
 * and hands each frame to the recorder and to previewHandler.
 */
public class PreviewFrameListener implements Handler2 {
    public final FaceLiveFragment fragment;

    public PreviewFrameListener(FaceLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.net.request.Handler2
    public void onPreviewFrame(final Payload payload) {
        Bitmap blur;
        boolean shouldDetect = false;
        // Only one frame is snapshotted. isDetecting is set at the end even when conversion or
        // blur fails, so no second attempt is made.
        if (this.fragment.detectionState == 1 && !this.fragment.isDetecting) {
            byte[] data = payload.data;
            WLogger.d(FaceLiveFragment.TAG, "showLastPic");
            int tag = FaceVerifyConfig.getInstance().getTag();
            // Tags 1, 5, 6 and 7 are handled; any other tag shows nothing but still sets
            // isDetecting.
            switch (tag) {
                case 1:
                    WLogger.d(FaceLiveFragment.TAG, "showLastPic ROTATE_CLOCKWISE_0");
                    // Tag 1 converts the frame without rotating it.
                    Bitmap bitmap = this.fragment.yuvToBitmap(data);
                    if (bitmap == null) {
                        WLogger.e(FaceLiveFragment.TAG, "onPreviewFrame bitmap is null");
                        break;
                    } else {
                        blur = AppUtils.blur(this.fragment.getActivity().getApplicationContext(), bitmap);
                        if (blur != null) {
                            this.fragment.showBlurBackground(blur);
                            break;
                        } else {
                            WLogger.e(FaceLiveFragment.TAG, "showLastPic blur is null");
                            break;
                        }
                    }
                case 5:
                    WLogger.d(FaceLiveFragment.TAG, "showLastPic ROTATE_CLOCKWISE_90_MIRROR");
                    // The frame is rotated with the stored previewHeight and previewWidth (the
                    // sensor width and height, since CameraOpenedListener stored them transposed),
                    // then mirrored.
                    Bitmap bitmap2 = this.fragment.yuvToBitmap(Util.rotateNV21Degree90(data, this.fragment.previewHeight, this.fragment.previewWidth));
                    if (bitmap2 == null) {
                        WLogger.e(FaceLiveFragment.TAG, "onPreviewFrame bitmap is null");
                        break;
                    } else {
                        Matrix matrix = new Matrix();
                        // Scaling x by -1 mirrors the image horizontally; createBitmap applies the
                        // matrix with filtering on.
                        matrix.postScale(-1.0f, 1.0f);
                        Bitmap bitmap3 = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix, true);
                        blur = AppUtils.blur(this.fragment.getActivity().getApplicationContext(), bitmap3);
                        if (blur != null) {
                            this.fragment.showBlurBackground(blur);
                            break;
                        } else {
                            WLogger.e(FaceLiveFragment.TAG, "showLastPic blur is null");
                            break;
                        }
                    }
                case 6:
                    WLogger.d(FaceLiveFragment.TAG, "showLastPic ROTATE_CLOCKWISE_90");
                    // Same 90 degree rotation as tag 5, but without the mirror.
                    Bitmap bitmap4 = this.fragment.yuvToBitmap(Util.rotateNV21Degree90(data, this.fragment.previewHeight, this.fragment.previewWidth));
                    if (bitmap4 == null) {
                        WLogger.e(FaceLiveFragment.TAG, "onPreviewFrame bitmap is null");
                        break;
                    } else {
                        blur = AppUtils.blur(this.fragment.getActivity().getApplicationContext(), bitmap4);
                        if (blur != null) {
                            this.fragment.showBlurBackground(blur);
                            break;
                        } else {
                            WLogger.e(FaceLiveFragment.TAG, "showLastPic blur is null");
                            break;
                        }
                    }
                case 7:
                    WLogger.d(FaceLiveFragment.TAG, "showLastPic ROTATE_CLOCKWISE_270_MIRROR");
                    // The output buffer has the NV21 size: a full luma plane plus half as many
                    // chroma bytes. Example: previewHeight 640 and previewWidth 480 give 640 * 480
                    // * 3 / 2 = 460800 bytes.
                    byte[] bytes = new byte[((this.fragment.previewHeight * this.fragment.previewWidth) * 3) / 2];
                    int i = this.fragment.previewHeight;
                    int j = 0;
                    // Luma pass: previewHeight is the source row stride, so index
                    // previewHeight*m+n walks source column n top to bottom. Columns are read from
                    // last to first, which turns the plane a quarter turn counterclockwise.
                    // Example with previewHeight 4 and previewWidth 2: the reads are data[3],
                    // data[7], data[2], data[6] and so on.
                    for (int n = i - 1; n >= 0; n--) {
                        for (int m = 0; m < this.fragment.previewWidth; m++) {
                            bytes[j] = data[(this.fragment.previewHeight * m) + n];
                            j++;
                        }
                    }
                    // Chroma pass: the V/U plane starts at previewHeight*previewWidth and holds
                    // previewWidth/2 rows of previewHeight bytes. n2 walks byte pairs from the
                    // last pair down, copying n2-1 then n2 so the V-then-U order is kept; j
                    // continues from the end of the luma pass.
                    for (int n2 = i - 1; n2 > 0; n2 -= 2) {
                        for (int m2 = 0; m2 < this.fragment.previewWidth / 2; m2++) {
                            int offsetUV = (this.fragment.previewHeight * m2) + (this.fragment.previewHeight * this.fragment.previewWidth);
                            bytes[j] = data[(n2 - 1) + offsetUV];
                            int j2 = j + 1;
                            j = j2 + 1;
                            bytes[j2] = data[offsetUV + n2];
                        }
                    }
                    // The rotated buffer then gets the same conversion, mirror and blur as tag 5.
                    Bitmap bitmap5 = this.fragment.yuvToBitmap(bytes);
                    if (bitmap5 == null) {
                        WLogger.e(FaceLiveFragment.TAG, "onPreviewFrame bitmap is null");
                        break;
                    } else {
                        Matrix matrix2 = new Matrix();
                        matrix2.postScale(-1.0f, 1.0f);
                        Bitmap bitmap6 = Bitmap.createBitmap(bitmap5, 0, 0, bitmap5.getWidth(), bitmap5.getHeight(), matrix2, true);
                        blur = AppUtils.blur(this.fragment.getActivity().getApplicationContext(), bitmap6);
                        if (blur != null) {
                            this.fragment.showBlurBackground(blur);
                            break;
                        } else {
                            WLogger.e(FaceLiveFragment.TAG, "showLastPic blur is null");
                            break;
                        }
                    }
            }
            this.fragment.isDetecting = true;
        }
        // With no status yet, detection is skipped and only logged; recording and the hand-off
        // below still run.
        if (this.fragment.verifyStatus.status != null) {
            // This throttle applies only in FACELIVE with reflect detection on and detectionState
            // 0; sLastTimestamp and sCounter are static and never reset here. The first frame only
            // seeds the timestamp. After that, a frame detects when 100 ms have passed since the
            // last detecting frame, or when the counter reaches a multiple of 3. Example: frames
            // at t, t+40, t+80 and t+120 with the counter starting at 0: t seeds, t+40 fails, t+80
            // hits count 3, and t+120 fails both checks.
            if (FaceVerifyConfig.getInstance().needDetectFaceInReflect() && this.fragment.verifyStatus.status.equals(FaceVerifyStatus.Status.FACELIVE) && this.fragment.detectionState == 0) {
                long cur = System.currentTimeMillis();
                if (FaceLiveFragment.sLastTimestamp == 0) {
                    FaceLiveFragment.sLastTimestamp = cur;
                } else if (cur - FaceLiveFragment.sLastTimestamp >= 100) {
                    FaceLiveFragment.sLastTimestamp = cur;
                    shouldDetect = true;
                }
                FaceLiveFragment.sCounter++;
                if (FaceLiveFragment.sCounter % 3 == 0) {
                    FaceLiveFragment.sLastTimestamp = cur;
                    shouldDetect = true;
                }
            }
            // Every frame is eligible in PREVIEW, FINDFACE and LIVEPREPARE; in FACELIVE only the
            // frames picked above are.
            if (this.fragment.verifyStatus.status.equals(FaceVerifyStatus.Status.PREVIEW) || this.fragment.verifyStatus.status.equals(FaceVerifyStatus.Status.FINDFACE) || ((this.fragment.verifyStatus.status.equals(FaceVerifyStatus.Status.FACELIVE) && shouldDetect && this.fragment.detectionState == 0) || this.fragment.verifyStatus.status.equals(FaceVerifyStatus.Status.LIVEPREPARE))) {
                FaceDetector faceDetector = this.fragment.faceDetector;
                byte[] frameData = payload.data;
                int previewHeight = this.fragment.previewHeight;
                int previewWidth = this.fragment.previewWidth;
                // A frame that arrives while the detector is busy is dropped, not queued.
                // FrameDetectTask runs on a sub thread with FaceStatusCallback passed alongside
                // it.
                if (!faceDetector.isDetecting) {
                    ThreadOperate.runOnSubThread(new FrameDetectTask(faceDetector, frameData, previewHeight, previewWidth), new FaceStatusCallback(faceDetector));
                }
            }
        } else {
            WLogger.e(FaceLiveFragment.TAG, "faceVerifyStatus.getmCurrentStep()=null");
        }
        // Recording and the previewHandler hand-off run for every frame regardless of status. Each
        // runs on its own sub thread with the same payload.data array.
        ThreadOperate.runOnSubThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                WeMediaManager.getInstance().onPreviewFrame(payload.data, payload.callback.width, payload.callback.height);
            }
        });
        // previewHandler gets message what=1 carrying the frame bytes, size and angle; it is
        // skipped when there is no handler or lastErrorCode is 2.
        ThreadOperate.runOnSubThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                FaceLiveFragment faceLiveFragment = PreviewFrameListener.this.fragment;
                if (faceLiveFragment.previewHandler != null && faceLiveFragment.lastErrorCode != 2) {
                    Message message = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putByteArray("frame_data", payload.data);
                    bundle.putInt("width", payload.callback.width);
                    bundle.putInt("height", payload.callback.height);
                    // angle is read when this sub thread runs, not when the frame arrived.
                    bundle.putDouble("angle", faceLiveFragment.angle);
                    message.setData(bundle);
                    message.what = 1;
                    faceLiveFragment.previewHandler.sendMessage(message);
                }
            }
        });
    }
}
