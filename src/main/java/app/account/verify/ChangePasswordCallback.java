package app.account.verify;

import com.galvilor.ServiceOfHunanGov.activity.account.fragment.ForgetFragment;

import app.ui.common.ToastHelper;

import e.t.w;

import h.l.a.c.c_2;
import h.l.a.j.d_2;

public class ChangePasswordCallback extends c_2 {

    public final ForgetFragment fragment;

    public ChangePasswordCallback(ForgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d_2<String> result) {
        super.a(result);
        ToastHelper.showToast(fragment.context, ToastHelper.ToastState.error, "连接超时");
    }

    @Override
    public void b(d_2<String> result) {
        w.a("d", "26566", result.a);
        // Success is any body containing "true"; other replies are logged but show nothing.
        if (result.a.contains("true")) {
            ToastHelper.showToast(fragment.context, ToastHelper.ToastState.success, "修改密码成功");
            // Closes the hosting activity, held as activity2, after a successful change.
            fragment.activity2.finish();
        }
    }
}
