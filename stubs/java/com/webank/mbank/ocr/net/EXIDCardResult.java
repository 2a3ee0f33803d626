// Stand-in for the WeBank cloud OCR SDK (WbCloudOcrSdk AAR, not served): only the members this app calls, written for
// this project. The front side of an ID card as the card screen read it.
package com.webank.mbank.ocr.net;

public class EXIDCardResult {
    public String name;
    public String cardNum;
}
