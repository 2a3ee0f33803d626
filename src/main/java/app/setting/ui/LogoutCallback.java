package app.setting.ui;

import com.galvilor.ServiceOfHunanGov.activity.setting.SettingActivity;

import e.t.w;

import h.l.a.c.c_2;
import h.l.a.j.d_2;

/**
 * Only b is overridden. It passes httpResponse.a to w.a under a fixed label. The constructor keeps
 * nothing.
 */
public class LogoutCallback extends c_2 {
    public LogoutCallback(SettingActivity activity) {
    }

    @Override
    public void b( d_2<String> httpResponse) {
        w.a("d", "退出登录：", httpResponse.a);
    }
}
