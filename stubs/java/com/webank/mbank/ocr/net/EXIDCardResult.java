// Stand-in for the WeBank cloud OCR SDK (WbCloudOcrSdk AAR, not served): only the members this app calls, written for
// this project. The ID card as the SDK read it: front (name ... number), back (office, validity), images and the service's ids.
package com.webank.mbank.ocr.net;

public class EXIDCardResult {
    /** 0 both sides (edit screen), 1 front only, 2 back only. */
    public int type;
    public String name;
    public String sex;
    public String nation;
    public String birth;
    public String address;
    public String cardNum;
    public String office;
    public String validDate;
    public String frontFullImageSrc;
    public String backFullImageSrc;
    public String frontWarning;
    public String frontMultiWarning;
    public String frontClarity;
    public String backWarning;
    public String backMultiWarning;
    public String backClarity;
    public String sign;
    public String orderNo;
    public String ocrId;
}
