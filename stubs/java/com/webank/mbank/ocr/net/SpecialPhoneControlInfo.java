// Stand-in for the WeBank cloud OCR SDK (WbCloudOcrSdk AAR, not served): only the members this app calls, written for
// this project. Tuning for one phone model and Android version ("0": every version).
package com.webank.mbank.ocr.net;

public class SpecialPhoneControlInfo {
    public String phoneModel;
    public String phoneSDK;
    public String idCardBlur;
    public String bankCardBlur;
    public String sizePercent;
    public String frameCount;
    public String timeLimit;
}
