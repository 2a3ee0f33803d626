// Stand-in for the WeBank cloud face-verify SDK (WbCloudFaceLiveSdk AAR, not served): only the members this app calls,
// written for this project. The settings file the SDK fetches: thresholds and device lists.
package com.webank.facelight.Request;

import java.util.List;

public class GetReflcetLightScore {

    public static class GetLightScoreResponse {
        public String androidLightScore;
        public String androidFaceAreaMaxNew;
        public String androidFaceAreaMinNew;
        public String androidFaceYawMax;
        public String androidFaceYawMin;
        public String androidFacePitchMax;
        public String androidFacePitchMin;
        public String androidFaceRollMax;
        public String androidFaceRollMin;
        public String androidFacePointsVis;
        public String androidFacePointsPercent;
        public String androidFaceLux;
        public String androidEmulatorScore;
        public String androidUseHighPixel;
        public int highPixelAndroidVersionThresgold;
        public List<String> androidLightControlList;
        public List<String> androidRolateControlList;
        public List<String> androidLightRecordList;
    }
}
