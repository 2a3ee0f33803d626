// Stand-in for OkGo 3.0.4 (com.lzy.net:okgo, not served): only the members this app calls, written for this project.
package com.lzy.okgo.model;

public final class Response<T> {

    private T body;
    private Throwable throwable;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawResponse = rawResponse;
        return response;
    }

    public static <T> Response<T> error(okhttp3.Response rawResponse, Throwable throwable) {
        Response<T> response = new Response<>();
        response.rawResponse = rawResponse;
        response.throwable = throwable;
        return response;
    }

    /** The HTTP status code, or -1 when no response arrived. */
    public int code() {
        if (rawResponse == null) return -1;
        return rawResponse.code();
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return throwable;
    }
}
