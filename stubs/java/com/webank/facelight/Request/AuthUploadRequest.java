// Stand-in for the WeBank cloud face-verify SDK (WbCloudFaceLiveSdk AAR, not served): only the members this app calls,
// written for this project. Tells the service the user agreed to the protocol page.
package com.webank.facelight.Request;

import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.net.BaseResponse;

public class AuthUploadRequest {

    public static void requestExec(String path, WeReq.WeCallback<AuthUploadResponse> callback) {
        FaceService.get(path).execute(AuthUploadResponse.class, callback);
    }

    public static class AuthUploadResponse extends BaseResponse<Object> {
    }
}
