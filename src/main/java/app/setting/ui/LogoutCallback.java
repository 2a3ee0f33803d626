package app.setting.ui;

import com.galvilor.ServiceOfHunanGov.activity.setting.SettingActivity;

import e.t.CommonUtils;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Only onSuccess is overridden. It passes the response body to CommonUtils.log under a fixed label. The
 * constructor keeps nothing.
 */
public class LogoutCallback extends StringCallback {
    public LogoutCallback(SettingActivity activity) {
    }

    @Override
    public void onSuccess( Response<String> httpResponse) {
        CommonUtils.log("d", "退出登录：", httpResponse.body());
    }
}
