// Stand-in for the WeBank cloud SDKs' reply base (com.webank.normal, bundled in the WbCloudOcrSdk and
// WbCloudFaceLiveSdk AARs, not served): only the members this app calls, written for this project. The fields a
// WeBank service reply carries; WeHttp fills them from the reply's JSON.
package com.webank.normal.net;

public class BaseResponse<T> {
    public String code;
    public String msg;
    public String bizSeqNo;
    public String csrfToken;
    public T result;
}
