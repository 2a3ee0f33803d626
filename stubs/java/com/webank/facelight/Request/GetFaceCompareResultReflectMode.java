// Stand-in for the WeBank cloud face-verify SDK (WbCloudFaceLiveSdk AAR, not served): only the members this app calls,
// written for this project. Uploads what the live check recorded (picture, video, the engine's payload, light values)
// for the service to compare: with the ID card bound to the faceId, or with a source photo.
package com.webank.facelight.Request;

import com.webank.mbank.wehttp.SimpleReq;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.net.BaseResponse;

public class GetFaceCompareResultReflectMode {

    public static void requestExec(String path, String compareType, boolean desensitization, boolean onlyOnePhoto,
                                   String picPath, String videoPath, String payload, String lux, String lightDiffScore,
                                   WeReq.WeCallback callback) {
        SimpleReq req = FaceService.get(path).param("compareType", compareType);
        common(req, desensitization, onlyOnePhoto, picPath, videoPath, payload, lux, lightDiffScore)
                .execute(GetResultReflectModeResponse.class, callback);
    }

    public static void requestSrcExec(String path, boolean desensitization, String srcPhotoType, String srcPhotoString,
                                      boolean onlyOnePhoto, boolean hasUserInfo, String picPath, String videoPath,
                                      String payload, String lux, String lightDiffScore, WeReq.WeCallback callback) {
        SimpleReq req = FaceService.get(path).param("compareType", "sourceImage")
                .param("sourcePhotoType", srcPhotoType).param("sourcePhotoStr", srcPhotoString)
                .param("hasUserInfo", String.valueOf(hasUserInfo));
        common(req, desensitization, onlyOnePhoto, picPath, videoPath, payload, lux, lightDiffScore)
                .execute(GetResultReflectModeResponse.class, callback);
    }

    private static SimpleReq common(SimpleReq req, boolean desensitization, boolean onlyOnePhoto, String picPath,
                                    String videoPath, String payload, String lux, String lightDiffScore) {
        return req.param("desensitization", String.valueOf(desensitization))
                .param("onlyOnePhoto", String.valueOf(onlyOnePhoto))
                .param("picPath", String.valueOf(picPath)).param("videoPath", String.valueOf(videoPath))
                .param("liveData", String.valueOf(payload)).param("lux", String.valueOf(lux))
                .param("lightDiffScore", String.valueOf(lightDiffScore));
    }

    public static class GetResultReflectModeResponse extends BaseResponse<Result> {
    }

    public static class Result {
        public String retry;
        public String liveRate;
        public String similarity;
        public String sign;
    }
}
