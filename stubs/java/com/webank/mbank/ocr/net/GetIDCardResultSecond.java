// Stand-in for the WeBank cloud OCR SDK (WbCloudOcrSdk AAR, not served): only the members this app calls, written for
// this project. Uploads a card picture for the second (an ocrId is known) reading.
package com.webank.mbank.ocr.net;

import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.net.BaseResponse;

import java.io.File;

public class GetIDCardResultSecond {

    public static void requestExec(String path, File file, WeReq.WeCallback<GetIDCardResultSecondResponse> callback) {
        OcrService.upload(path, file, GetIDCardResultSecondResponse.class, callback);
    }

    public static class GetIDCardResultSecondResponse extends BaseResponse<Result> {
    }
}
