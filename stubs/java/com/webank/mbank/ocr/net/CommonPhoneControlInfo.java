// Stand-in for the WeBank cloud OCR SDK (WbCloudOcrSdk AAR, not served): only the members this app calls, written for
// this project. Tuning for the phones not listed; autofocus lists the models that need it.
package com.webank.mbank.ocr.net;

public class CommonPhoneControlInfo {
    public String idCardBlur;
    public String bankCardBlur;
    public String sizePercent;
    public String frameCount;
    public String timeLimit;
    public String autofocus;
}
