package app.account.verify;

import com.galvilor.ServiceOfHunanGov.activity.account.fragment.RegisterLegalPersonFragment;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;

import app.ui.common.ToastHelper;

import e.t.w;

import h.l.a.c.c_2;
import h.l.a.j.d_2;

/**
 * Handles the phone-check reply sent by LegalPersonPhoneWatcher.
 */
public class LegalPersonSmsSendCallback extends c_2 {

    public final RegisterLegalPersonFragment fragment;

    public LegalPersonSmsSendCallback(RegisterLegalPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d_2<String> result) {
        super.a(result);
        int errorCode = result.a();
        String errorMsg = result.b.getMessage();
        // This path only logs the code and message; getCode is left as it was.
        w.a("d", fragment.logTag, errorCode + "////**----**////" + errorMsg);
    }

    @Override
    public void b(d_2<String> result) {
        ResponseBean responseBean = fragment.helper.a(result.a, ResponseBean.class);
        // Code "1" rejects the phone and disables getCode; any other code, null included, enables
        // it.
        if ("1".equals(responseBean.getCode())) {
            ToastHelper.showToast(fragment.context, ToastHelper.ToastState.error, responseBean.getMessage());
            fragment.getCode.setEnabled(false);
        } else {
            fragment.getCode.setEnabled(true);
        }
    }
}
