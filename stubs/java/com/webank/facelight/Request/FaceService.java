// Stand-in for the WeBank cloud face-verify SDK (WbCloudFaceLiveSdk AAR, not served): only the members this app calls,
// written for this project. Where the face SDK's own requests go: the verification service's host (the project's hosts
// file points it at the server stand-in).
package com.webank.facelight.Request;

import com.webank.mbank.wehttp.SimpleReq;

final class FaceService {
    static final String BASE_URL = "https://idasc.webank.com/";

    private FaceService() {
    }

    static SimpleReq get(String path) {
        return new SimpleReq(BASE_URL + path).param("rolateInfo", String.valueOf(Param.getRolateInfo()));
    }
}
