package app.account.verify;

import com.galvilor.ServiceOfHunanGov.activity.account.fragment.RegisterLegalPersonFragment;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;

import app.ui.common.ToastHelper;

import h.l.a.c.c_2;
import h.l.a.j.d_2;

public class LegalPersonSmsCallback extends c_2 {

    public final RegisterLegalPersonFragment fragment;

    public LegalPersonSmsCallback(RegisterLegalPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(d_2<String> result) {
        // Parsed with the fragment's helper into a ResponseBean.
        ResponseBean responseBean = fragment.helper.a(result.a, ResponseBean.class);
        // Only code "0" shows the sent toast; any other code shows nothing.
        if ("0".equals(responseBean.getCode())) {
            ToastHelper.showToast(fragment.context, ToastHelper.ToastState.success, "短信验证码发送成功,请注意查收");
        }
    }
}
