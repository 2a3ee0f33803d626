// Stand-in for the WeBank WeHttp library (com.webank.mbank.wehttp, bundled in the WeBank cloud SDK AARs, not
// served): only the members this app calls, written for this project.
package com.webank.mbank.wehttp;

import java.io.IOException;

/** A request that can be sent once; its reply is read into the given class. */
public interface WeReq {

    <T> void execute(Class<T> type, WeCallback<T> callback);

    /**
     * Hears one request: onStart, then onSuccess with the reply read into the requested class, or onFailed (kind 1
     * network, 2 HTTP status, 3 unreadable reply; the HTTP status; a message; the cause), then onFinish. All on the
     * main thread.
     */
    interface WeCallback<T> {
        void onStart(WeReq request);

        void onSuccess(WeReq request, T result);

        void onFailed(WeReq request, int kind, int status, String message, IOException cause);

        void onFinish();
    }
}
