package app.account.verify;

import com.galvilor.ServiceOfHunanGov.activity.account.fragment.RegisterLegalPersonFragment;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;

import app.ui.common.ToastHelper;

import h.l.a.c.c_2;
import h.l.a.j.d_2;

public class LegalPersonVerifyCallback extends c_2 {

    public final RegisterLegalPersonFragment fragment;

    public LegalPersonVerifyCallback(RegisterLegalPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(d_2<String> result) {
        // The reply must parse as a ResponseBean before its code is checked.
        ResponseBean responseBean = fragment.helper.a(result.a, ResponseBean.class);
        // Only code "1" shows the server message; every other code, null included, passes
        // silently.
        if ("1".equals(responseBean.getCode())) {
            ToastHelper.showToast(fragment.context, ToastHelper.ToastState.error, responseBean.getMessage());
        }
    }
}
