// Stand-in for the WeBank cloud OCR SDK (WbCloudOcrSdk AAR, not served): only the members this app calls, written for
// this project. Uploads a bank card picture for reading.
package com.webank.mbank.ocr.net;

import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.net.BaseResponse;

import java.io.File;

public class GetBankCardResult {

    public static void requestExec(String path, File file, WeReq.WeCallback<GetBankCardResultResponse> callback) {
        OcrService.upload(path, file, GetBankCardResultResponse.class, callback);
    }

    public static class GetBankCardResultResponse extends BaseResponse<ResultOfBank> {
    }
}
