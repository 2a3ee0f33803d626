// Stand-in for the WeBank cloud OCR SDK (WbCloudOcrSdk AAR, not served): only the members this app calls, written for
// this project. The values every request to the OCR service carries, set as the flow goes.
package com.webank.mbank.ocr.net;

public class Param {
    private static String appId;
    private static String orderNo;
    private static String ocrId;
    private static String cardType;
    private static String csrfToken;
    private static String bizSeqNo;

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String value) {
        appId = value;
    }

    public static String getOrderNo() {
        return orderNo;
    }

    public static void setOrderNo(String value) {
        orderNo = value;
    }

    public static String getOcrId() {
        return ocrId;
    }

    public static void setOcrId(String value) {
        ocrId = value;
    }

    public static String getCardType() {
        return cardType;
    }

    public static void setCardType(String value) {
        cardType = value;
    }

    public static String getCsrfToken() {
        return csrfToken;
    }

    public static void setCsrfToken(String value) {
        csrfToken = value;
    }

    public static String getBizeSeqNo() {
        return bizSeqNo;
    }

    public static void setBizeSeqNo(String value) {
        bizSeqNo = value;
    }
}
