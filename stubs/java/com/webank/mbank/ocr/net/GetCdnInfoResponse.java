// Stand-in for the WeBank cloud OCR SDK (WbCloudOcrSdk AAR, not served): only the members this app calls, written for
// this project. The device tuning list: entries for listed phone models, and values for all others.
package com.webank.mbank.ocr.net;

public class GetCdnInfoResponse {
    public SpecialPhoneControlInfo[] special_phones;
    public CommonPhoneControlInfo other_phones;
}
