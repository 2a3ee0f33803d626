// Stand-in for OkGo 3.0.4 (com.lzy.net:okgo, not served): only the members this app calls, written for this project.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * convertResponse runs on the OkHttp thread; the other methods run on the main thread.
 */
public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void downloadProgress(Progress progress);
}
