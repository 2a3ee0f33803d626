package app.ui.common;

import e.t.CommonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public final class ActionLogCallback extends StringCallback {
    /**
     * Passes the response body to CommonUtils.log under the 日志埋点 tag; nothing else.
     */
    @Override
    public void onSuccess(Response<String> httpResponse) {
        CommonUtils.log("d", "日志埋点", httpResponse.body());
    }
}
