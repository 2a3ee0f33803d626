// Stand-in for OkGo 3.0.4 (com.lzy.net:okgo, not served): only the members this app calls, written for this project.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.RequestBody;

/**
 * Base of all requests: url, tag, params and headers (the common ones of OkGo added first), sent
 * through OkGo's OkHttpClient. Every request behaves as CacheMode.NO_CACHE.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected String url;
    protected String baseUrl;
    protected Object tag;
    protected int retryCount;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();

    public Request(String url) {
        this.url = url;
        baseUrl = url;
        OkGo go = OkGo.getInstance();
        if (go.getCommonParams() != null) params.put(go.getCommonParams());
        if (go.getCommonHeaders() != null) headers.put(go.getCommonHeaders());
        retryCount = go.getRetryCount();
    }

    /** The tag is set on the OkHttp request, so OkGo.cancelTag(tag) finds the call. */
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    protected abstract RequestBody generateRequestBody();

    protected abstract okhttp3.Request generateRequest(RequestBody requestBody);

    /**
     * Enqueues the call on OkHttp's dispatcher. onStart, then onSuccess or onError, then onFinish
     * are posted to the main thread; convertResponse runs on the OkHttp thread. A cancelled call
     * gets no callback.
     */
    public void execute(final Callback<T> callback) {
        HttpUtils.checkNotNull(callback, "callback == null");
        HttpUtils.runOnUiThread(() -> callback.onStart(this));
        Call rawCall;
        try {
            rawCall = OkGo.getInstance().getOkHttpClient().newCall(generateRequest(generateRequestBody()));
        } catch (Throwable throwable) {
            onError(callback, Response.<T>error(null, throwable));
            return;
        }
        rawCall.enqueue(new okhttp3.Callback() {
            private int currentRetryCount = 0;

            @Override
            public void onFailure(Call call, IOException e) {
                if (e instanceof SocketTimeoutException && currentRetryCount < retryCount && !call.isCanceled()) {
                    // retry when timeout
                    currentRetryCount++;
                    call.clone().enqueue(this);
                } else if (!call.isCanceled()) {
                    onError(callback, Response.<T>error(null, e));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int responseCode = response.code();
                if (responseCode == 404 || responseCode >= 500) {
                    onError(callback, Response.<T>error(response, HttpException.NET_ERROR()));
                    return;
                }
                T body;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable throwable) {
                    onError(callback, Response.<T>error(response, throwable));
                    return;
                }
                final Response<T> success = Response.success(body, response);
                HttpUtils.runOnUiThread(() -> {
                    callback.onSuccess(success);
                    callback.onFinish();
                });
            }
        });
    }

    private void onError(final Callback<T> callback, final Response<T> error) {
        HttpUtils.runOnUiThread(() -> {
            callback.onError(error);
            callback.onFinish();
        });
    }
}
