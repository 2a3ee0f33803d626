// Stand-in for the WeBank WeHttp library (com.webank.mbank.wehttp, bundled in the WeBank cloud SDK AARs, not
// served): only the members this app calls, written for this project.
package com.webank.mbank.wehttp;

public class WeHttp {

    public static SimpleReq get(String url) {
        return new SimpleReq(url);
    }
}
