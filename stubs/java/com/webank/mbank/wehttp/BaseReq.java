// Stand-in for the WeBank WeHttp library (com.webank.mbank.wehttp, bundled in the WeBank cloud SDK AARs, not
// served): only the members this app calls, written for this project. Sends through OkHttp; a JSON reply is read
// with Gson into the class execute names; every callback runs on the main thread.
package com.webank.mbank.wehttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaseReq<R extends BaseReq<R>> implements WeReq {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected BaseReq(String url) {
        this.url = url;
    }

    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    @SuppressWarnings("unchecked")
    public R param(Map<String, String> values) {
        if (values != null) {
            params.putAll(values);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R param(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    /** The request to send: the url with the params added to its query. */
    protected Request request() {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(builder.build()).build();
    }

    @Override
    public <T> void execute(final Class<T> type, final WeCallback<T> callback) {
        final WeReq self = this;
        callback.onStart(self);
        final Request request;
        try {
            request = request();
        } catch (IllegalArgumentException e) {
            callback.onFailed(self, 1, 0, "bad url: " + url, new IOException(e));
            callback.onFinish();
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                MAIN.post(() -> {
                    callback.onFailed(self, 1, 0, String.valueOf(e.getMessage()), e);
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int status = response.code();
                String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (final IOException e) {
                    MAIN.post(() -> {
                        callback.onFailed(self, 1, status, String.valueOf(e.getMessage()), e);
                        callback.onFinish();
                    });
                    return;
                }
                if (!response.isSuccessful()) {
                    MAIN.post(() -> {
                        callback.onFailed(self, 2, status, "HTTP " + status, null);
                        callback.onFinish();
                    });
                    return;
                }
                final T result;
                try {
                    result = new Gson().fromJson(body, type);
                } catch (final JsonParseException e) {
                    MAIN.post(() -> {
                        callback.onFailed(self, 3, status, String.valueOf(e.getMessage()), new IOException(e));
                        callback.onFinish();
                    });
                    return;
                }
                MAIN.post(() -> {
                    callback.onSuccess(self, result);
                    callback.onFinish();
                });
            }
        });
    }
}
