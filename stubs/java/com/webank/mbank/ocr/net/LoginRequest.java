// Stand-in for the WeBank cloud OCR SDK (WbCloudOcrSdk AAR, not served): only the members this app calls, written for
// this project. The login reply: its result says whether the protocol page is shown, and which.
package com.webank.mbank.ocr.net;

import com.webank.normal.net.BaseResponse;

public class LoginRequest {

    public static class LoginResponse extends BaseResponse<Result> {
    }

    public static class Result {
        public String needAuth;
        public String protocolName;
        public String protocolCorpName;
    }
}
