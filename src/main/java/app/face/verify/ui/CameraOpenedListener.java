/*
 * Receives camera lifecycle callbacks and copies the opened camera's facts into the fragment and
 * FaceVerifyConfig. It reads the preview size, camera id, metering support, facing and sensor
 * orientation. On one device model it also sets the display orientation from the screen rotation.
 * It then picks the rotation info for requests from the config tag, posts a preview-size update to
 * the UI thread and, when MediaCodec is used, remembers the H.264 output path. A camera start is
 * reported as a success through the fragment's error handler.
 */
package app.face.verify.ui;

import android.hardware.Camera;
import android.os.Build;
import android.view.WindowManager;

import app.camera.CameraListener;
import app.camera.device.CameraWrapper;
import app.camera.device.ImageResult;
import app.camera.device.v1.CameraSession;
import app.camera.preview.PreviewInfo;
import app.util.EditTextUtils;
import com.webank.facelight.Request.Param;
import com.webank.facelight.config.FaceVerifyConfig;
import com.webank.normal.thread.ThreadOperate;
import com.webank.normal.tools.WLogger;
import com.webank.record.WeMediaManager;

public class CameraOpenedListener extends CameraListener {
    public final FaceLiveFragment fragment;

    public CameraOpenedListener(FaceLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.camera.CameraListener
    public void onCameraOpened(ImageResult imageResult, CameraWrapper cameraWrapper, PreviewInfo previewInfo) {
        WLogger.d(FaceLiveFragment.TAG, "cameraOpened ,previewSize=" + previewInfo.previewSize().toString());
        // The size is stored transposed: the preview width goes to previewHeight and the height to
        // previewWidth. PreviewFrameListener passes these two values as frame dimensions to the
        // NV21 rotation and the face detector.
        this.fragment.previewHeight = previewInfo.previewSize().width;
        this.fragment.previewWidth = previewInfo.previewSize().height;
        this.fragment.faceDetector.previewHeight = this.fragment.previewHeight;
        CameraSession cameraSession = (CameraSession) cameraWrapper;
        // retryCount receives the id of the opened camera, and getCameraInfo below reads that same
        // id.
        this.fragment.retryCount = cameraSession.cameraId;
        int maxNumMeteringAreas = cameraSession.camera.getParameters().getMaxNumMeteringAreas();
        EditTextUtils.logValue("onResume,getMaxNumMeteringAreas=", maxNumMeteringAreas, FaceLiveFragment.TAG);
        // isPreviewing is true only when the camera supports at least one metering area.
        this.fragment.isPreviewing = maxNumMeteringAreas > 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(this.fragment.retryCount, cameraInfo);
        // rotationDegrees receives the facing constant (0 back, 1 front) and screenOrientation the
        // sensor orientation in degrees.
        this.fragment.rotationDegrees = cameraInfo.facing;
        this.fragment.screenOrientation = cameraInfo.orientation;
        WLogger.d(FaceLiveFragment.TAG, "cameraInfo.orientation =" + cameraInfo.orientation);
        Camera mCamera = cameraSession.camera;
        int orientation = this.fragment.screenOrientation;
        // Only on this model is the display orientation set here; facing is also forced to 1
        // (front).
        if (Build.MODEL.equals("M5")) {
            int rotation = ((WindowManager) this.fragment.getActivity().getSystemService("window")).getDefaultDisplay().getRotation();
            int i = 0;
            if (rotation != 0) {
                if (rotation == 1) {
                    i = 90;
                } else if (rotation == 2) {
                    i = 180;
                } else if (rotation == 3) {
                    i = 270;
                }
            }
            this.fragment.rotationDegrees = 1;
            // Example: sensor orientation 270 with rotation 1 (i = 90) gives (360 - (270 + 90) %
            // 360) % 360 = 360 % 360 = 0.
            mCamera.setDisplayOrientation((360 - (orientation + i) % 360) % 360);
        }
        // The configured facing is always front, while the current facing comes from the camera
        // info (or 1 on the model above).
        FaceVerifyConfig.getInstance().setCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
        FaceVerifyConfig.getInstance().setCurCameraFacing(this.fragment.rotationDegrees);
        FaceVerifyConfig.getInstance().setCameraOrientation(this.fragment.screenOrientation);
        // The config tag is handed to previewThread and also selects the rotation info: 7 gives
        // 90, and any other value gives 270.
        int tag = FaceVerifyConfig.getInstance().getTag();
        EditTextUtils.logValue("cameraOpened ,tag=", tag, FaceLiveFragment.TAG);
        this.fragment.previewThread.setTag(tag);
        if (tag == 7) {
            WLogger.d(FaceLiveFragment.TAG, "ROTATE 90");
            Param.setRolateInfo(String.valueOf(90));
        } else {
            WLogger.d(FaceLiveFragment.TAG, "ROTATE 270");
            Param.setRolateInfo(String.valueOf(270));
        }
        WLogger.e(FaceLiveFragment.TAG, "FaceLiveFragmentNew  setPreviewSize" + Thread.currentThread().getName());
        // The size update is posted to the UI thread only after the size fields above are set.
        ThreadOperate.runOnUiThread(new PreviewSizeSetter(this.fragment));
        // lastResult keeps the H.264 path; NoFaceListener deletes the file at that path when the
        // face is lost.
        if (FaceVerifyConfig.getInstance().useMediaCodec()) {
            this.fragment.lastResult = WeMediaManager.getInstance().getH264Path();
        }
    }

    @Override // app.camera.CameraListener
    public void onCameraStarted(ImageResult imageResult2) {
        // A started camera goes through the same handleError path as failures, with code 0 and
        // message "success".
        this.fragment.errorInfo.errorCode = 0;
        this.fragment.errorInfo.errorMessage = "success";
        this.fragment.handleError(this.fragment.errorInfo);
    }
}
