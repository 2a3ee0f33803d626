/*
 * Reports the result of a collect-message request through CommonUtils.collectMessageCallback. The
 * Gson instance passed to the constructor reads the body into a ResponseBean. Code "0" means
 * success, both outcomes pass the server's message, and errors pass the response code instead.
 */
package app.ui.common;

import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;

import e.t.CommonUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public final class CollectMessageCallback extends StringCallback {
    public final Gson gson;

    public CollectMessageCallback(Gson paramJsonHelper) {
        this.gson = paramJsonHelper;
    }

    /**
     * On failure, reports the value of httpResponse.code() as a failed message.
     */
    @Override
    public void onError(Response<String> httpResponse) {
        super.onError(httpResponse);
        CommonUtils.collectMessageCallback.onMessage("code：" + httpResponse.code(), false);
    }

    @Override
    public void onSuccess(Response<String> httpResponse) {
        CommonUtils.log("d", "CollectActivityTAG", httpResponse.body());
        ResponseBean responseBean = gson.fromJson(httpResponse.body(), ResponseBean.class);
        // A null code is treated as failure because equals is called on the literal.
        if ("0".equals(responseBean.getCode())) {
            CommonUtils.collectMessageCallback.onMessage(responseBean.getMessage(), true);
        } else {
            CommonUtils.collectMessageCallback.onMessage(responseBean.getMessage(), false);

        }
    }
}
