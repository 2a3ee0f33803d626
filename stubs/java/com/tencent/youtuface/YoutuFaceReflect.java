// Stand-in for Tencent YouTu face SDK (bundled in the WbCloudFaceLiveSdk AAR, native engine, not served): only the
// members this app calls, written for this project. The light-reflection liveness engine. No native engine here: its settings are kept, and
// the eye check finds no face (-1).
package com.tencent.youtuface;

public class YoutuFaceReflect {
    public static final int TIME_REGULATION_LOOSE = 0;
    private static final YoutuFaceReflect INSTANCE = new YoutuFaceReflect();

    private int timeRegulationStrength;
    private Timeval isoChangeTime;
    private boolean doingDelayCalc;

    public static YoutuFaceReflect getInstance() {
        return INSTANCE;
    }

    public void FRSetTimeRegulationStrength(int strength) {
        timeRegulationStrength = strength;
    }

    public void FRSetISOchangeTime(Timeval time) {
        isoChangeTime = time;
    }

    public void FRSetDoingDelayCalc(boolean doing) {
        doingDelayCalc = doing;
    }

    /** 1 eyes closed, 0 open, below 0 no face: with no engine, no face. */
    public int FRPoseCheck(byte[] frame, int width, int height, int tag) {
        return -1;
    }
}
