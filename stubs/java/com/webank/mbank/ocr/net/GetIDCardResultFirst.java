// Stand-in for the WeBank cloud OCR SDK (WbCloudOcrSdk AAR, not served): only the members this app calls, written for
// this project. Uploads a card picture for the first reading.
package com.webank.mbank.ocr.net;

import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.net.BaseResponse;

import java.io.File;

public class GetIDCardResultFirst {

    public static void requestExec(String path, File file, WeReq.WeCallback<GetIDCardResultFirstResponse> callback) {
        OcrService.upload(path, file, GetIDCardResultFirstResponse.class, callback);
    }

    public static class GetIDCardResultFirstResponse extends BaseResponse<Result> {
    }
}
