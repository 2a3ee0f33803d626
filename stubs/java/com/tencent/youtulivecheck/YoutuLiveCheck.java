// Stand-in for Tencent YouTu face SDK (bundled in the WbCloudFaceLiveSdk AAR, native engine, not served): only the
// members this app calls, written for this project. The face detector. No native engine here: it finds no face in any frame (null).
package com.tencent.youtulivecheck;

public class YoutuLiveCheck {
    private boolean initialised;

    public boolean DoDetectionInit() {
        initialised = true;
        return true;
    }

    /** The face found in this NV21 frame, or null. */
    public FaceStatus DoDetectionProcessWithRotation(byte[] frame, int width, int height, boolean mirror, int tag) {
        return null;
    }

    /** A face: pose angles, landmark positions (x, y pairs) and their visibility, light and blur scores. */
    public static class FaceStatus {
        public float pitch;
        public float yaw;
        public float roll;
        public float[] xys;
        public float[] pointsVis;
        public float illumination_score;
        public float blur_score;
    }
}
