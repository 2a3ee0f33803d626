// Stand-in for the WeBank cloud OCR SDK (WbCloudOcrSdk AAR, not served): only the members this app calls, written for
// this project. A bank card as the SDK read it.
package com.webank.mbank.ocr.net;

import android.graphics.Bitmap;

public class EXBankCardResult {
    public String ocrId;
    public String orderNo;
    public String bankcardNo;
    public String bankcardValidDate;
    public String warningCode;
    public String warningMsg;
    public String multiWarningCode;
    public String multiWarningMsg;
    public String clarity;
    public Bitmap bankcardNoPhoto;
    public String bankcardFullPhoto;
}
