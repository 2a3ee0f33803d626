// Stand-in for OkGo 3.0.4 (com.lzy.net:okgo, not served): only the members this app calls, written for this project.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;
import com.lzy.okgo.utils.HttpUtils;

import okhttp3.RequestBody;

/** A POST request: the JSON given to upJson, otherwise the params as a form body. */
public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(RequestBody requestBody) {
        return HttpUtils.appendHeaders(headers).post(requestBody).url(url).tag(tag).build();
    }
}
