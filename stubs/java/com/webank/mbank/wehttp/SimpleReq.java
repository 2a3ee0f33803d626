// Stand-in for the WeBank WeHttp library (com.webank.mbank.wehttp, bundled in the WeBank cloud SDK AARs, not
// served): only the members this app calls, written for this project. A GET with query parameters.
package com.webank.mbank.wehttp;

public class SimpleReq extends BaseReq<SimpleReq> {

    public SimpleReq(String url) {
        super(url);
    }
}
