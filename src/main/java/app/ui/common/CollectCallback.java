/*
 * Handles the reply to a collect request. The JSON body is read into a ResponseBean, and each
 * outcome is announced twice: first as a CollectEvent on the default EventBus, then through
 * CommonUtils.collectCallback. Code "0" reports success with the fixed text 收藏成功. Any other code
 * reports the server's message, and request errors report 未知错误.
 */
package app.ui.common;

import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;
import com.galvilor.ServiceOfHunanGov.entity.eventbus.CollectEvent;

import e.t.CommonUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public final class CollectCallback extends StringCallback {


    /**
     * Failure path: after base handling, posts a failed CollectEvent and reports 未知错误 through
     * CommonUtils.collectCallback.
     */
    @Override
    public void onError(Response<String> httpResponse) {
        super.onError(httpResponse);
        org.greenrobot.eventbus.EventBus.getDefault().post(new CollectEvent("未知错误", false, 2));
        CommonUtils.collectCallback.onResult(false, "未知错误");
    }

    @Override
    public void onSuccess(Response<String> httpResponse) {
        Gson gson = new Gson();
        ResponseBean responseBean = gson.fromJson(httpResponse.body(), ResponseBean.class);
        // Calling equals on the literal keeps a null code from throwing; a null code counts as
        // failure.
        if ("0".equals(responseBean.getCode())) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new CollectEvent("收藏成功", true, 2));
            CommonUtils.collectCallback.onResult(true, "收藏成功");
            return;
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new CollectEvent(responseBean.getMessage(), false, 2));
        CommonUtils.collectCallback.onResult(false, responseBean.getMessage());
    }
}
