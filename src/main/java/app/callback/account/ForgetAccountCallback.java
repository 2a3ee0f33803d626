/*
 * Handles the SMS-code check in the forgot-password flow. A reply body containing "ok" opens
 * ForgetFragment in forgetFrameLayout with the typed code, the decoded phone, idCard and the user
 * type as arguments. Any other body is shown, trimmed, as an error toast. The phone and idCard
 * come from fields that ForgetPhoneCallback fills, so that lookup must succeed first. A failed
 * request shows a connection-timeout notice.
 */
package app.callback.account;

import android.os.Bundle;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.ForgetActivity;
import com.galvilor.ServiceOfHunanGov.activity.account.fragment.ForgetFragment;

import app.ui.common.Base64Util;
import app.ui.common.ToastHelper;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import e.t.CommonUtils;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class ForgetAccountCallback extends StringCallback {

    public final ForgetActivity activity;

    public ForgetAccountCallback(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Response<String> result) {
        super.onError(result);
        ForgetActivity.showNotice(activity, ToastHelper.ToastState.error, "连接超时");
    }

    @Override
    public void onSuccess(Response<String> result) {
        //校验短信验证码
        CommonUtils.log("d", activity.logTag, result.body());
        if (result.body().contains("ok")) {//验证码正确
            ForgetFragment forgetFragment = new ForgetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("veryCode", activity.etCode.getText().toString());
            // phoneNumber holds the Base64 form kept from the lookup reply, so it is decoded
            // before being passed on.
            bundle.putString("mobile_no", Base64Util.decode(activity.phoneNumber));
            bundle.putString("idcard", activity.idCard);
            bundle.putString("type", activity.userType);
            forgetFragment.setArguments(bundle);

            FragmentManager fm = (FragmentManager) activity.fragmentManager;
            FragmentTransaction ft = fm.beginTransaction();
            // add places the fragment into the container without removing any fragment already
            // there.
            ft.add(R.id.forgetFrameLayout, forgetFragment, "ForgetFragmentTag");
            ft.commit();
        } else {//验证码错误
            ToastHelper.showToastWithState(activity, ToastHelper.ToastState.error, result.body().trim());
        }
    }
}
