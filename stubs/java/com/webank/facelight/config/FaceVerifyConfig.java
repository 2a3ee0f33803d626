// Stand-in for the WeBank cloud face-verify SDK (WbCloudFaceLiveSdk AAR, not served): only the members this app calls,
// written for this project. The SDK's device settings: camera facing and orientation, the frame rotation tag they
// give, and switches (debug info, 720P, MediaCodec recording, face detection during the light change).
package com.webank.facelight.config;

public class FaceVerifyConfig {
    private static final FaceVerifyConfig INSTANCE = new FaceVerifyConfig();

    private boolean displayInfo;
    private boolean use720P;
    private boolean mediaCodec;
    private boolean detectFaceInReflect;
    private int cameraFacing = 1;
    private int curCameraFacing = 1;
    private int cameraOrientation = 270;

    public static FaceVerifyConfig getInstance() {
        return INSTANCE;
    }

    public boolean displayInfoInUI() {
        return displayInfo;
    }

    public void enableUse720P() {
        use720P = true;
    }

    public boolean useMediaCodec() {
        return mediaCodec;
    }

    public boolean needDetectFaceInReflect() {
        return detectFaceInReflect;
    }

    public void setNeedDetectFaceInReflect(boolean need) {
        detectFaceInReflect = need;
    }

    public void setCameraFacing(int facing) {
        cameraFacing = facing;
    }

    public void setCurCameraFacing(int facing) {
        curCameraFacing = facing;
    }

    public void setCameraOrientation(int orientation) {
        cameraOrientation = orientation;
    }

    /**
     * How a preview frame is turned upright (EXIF-style): 7 for a front camera mounted at 90 degrees, 5 for one at
     * 270, 6 for a back camera at 90, 1 otherwise.
     */
    public int getTag() {
        if (curCameraFacing == 1) {
            return cameraOrientation == 90 ? 7 : cameraOrientation == 270 ? 5 : 1;
        }
        return cameraOrientation == 90 ? 6 : 1;
    }
}
