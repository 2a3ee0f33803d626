package app.account.verify;

import com.galvilor.ServiceOfHunanGov.activity.account.fragment.RegisterLegalPersonFragment;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;

import app.ui.common.ToastHelper;

import e.t.w;

import h.l.a.c.c_2;
import h.l.a.j.d_2;

public class LegalPersonSubmitCallback extends c_2 {

    public final RegisterLegalPersonFragment fragment;

    public LegalPersonSubmitCallback(RegisterLegalPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d_2<String> result) {
        super.a(result);
        // loadingDialog gets the same a(false, false) call on both paths, before any other step.
        fragment.loadingDialog.a(false, false);
        int errorCode = result.a();
        String errorMsg = result.b.getMessage();
        // This path is only logged, with no toast.
        w.a("d", fragment.logTag, errorCode + "////**----**////" + errorMsg);
    }

    @Override
    public void b(d_2<String> result) {
        fragment.loadingDialog.a(false, false);
        ResponseBean response = fragment.helper.a(result.a, ResponseBean.class);
        // Code "1" means failure; any other code, null included, shows the server message as
        // success.
        if ("1".equals(response.getCode())) {
            ToastHelper.showToast(fragment.context, ToastHelper.ToastState.error, response.getMessage());
        } else {
            ToastHelper.showToast(fragment.context, ToastHelper.ToastState.success, response.getMessage());
        }
    }
}
