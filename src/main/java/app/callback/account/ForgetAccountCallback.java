package app.callback.account;

import android.os.Bundle;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.ForgetActivity;
import com.galvilor.ServiceOfHunanGov.activity.account.fragment.ForgetFragment;

import app.ui.common.Base64Util;
import app.ui.common.ToastHelper;

import e.l.a.a;
import e.l.a.j_2;
import e.l.a.r;

import e.t.w;

import h.l.a.c.c_2;
import h.l.a.j.d_2;

/**
 * After the code check, opens ForgetFragment with the code, decoded phone, ID card and user type.
 */
public class ForgetAccountCallback extends c_2 {

    public final ForgetActivity activity;

    public ForgetAccountCallback(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d_2<String> result) {
        super.a(result);
        ForgetActivity.showTip(activity, ToastHelper.ToastState.error, "连接超时");
    }

    @Override
    public void b(d_2<String> result) {
        //校验短信验证码
        w.a("d", activity.logTag, result.a);
        // Success is any reply containing "ok" as a substring; no JSON parsing is done.
        if (result.a.contains("ok")) {//验证码正确
            ForgetFragment forgetFragment = new ForgetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("veryCode", activity.etCode.getText().toString());
            // phoneNumber is kept Base64-encoded on the activity, so it is decoded here.
            bundle.putString("mobile_no", Base64Util.decode(activity.phoneNumber));
            bundle.putString("idcard", activity.idCard);
            bundle.putString("type", activity.userType);
            forgetFragment.setArguments(bundle);

            j_2 fm = (j_2) activity.fragmentManager;
            r ft = new a(fm);
            ft.a(R.id.forgetFrameLayout, forgetFragment, "ForgetFragmentTag");
            ft.a();
        } else {//验证码错误
            // Otherwise the trimmed reply body itself is shown as the error.
            ToastHelper.showToast(activity, ToastHelper.ToastState.error, result.a.trim());
        }
    }
}
