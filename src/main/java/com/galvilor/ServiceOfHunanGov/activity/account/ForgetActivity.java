/*
 * Runs a password-reset screen. Typing an 18-character ID number triggers a lookup of the linked
 * phone, the code button asks for an SMS code, and next sends the code with the phone and ID for
 * validation. Each request is a GET whose reply goes to a callback object built with this
 * activity, and state such as phoneNumber and idCard is held in public fields. Text watchers on
 * both fields recolour the next button and reset the phone state as the ID changes. The back
 * button removes a fragment tagged ForgetFragmentTag, if present, before it closes the screen.
 */
package com.galvilor.ServiceOfHunanGov.activity.account;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.widget.CountDownButton;
import com.lzy.okgo.request.GetRequest;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import e.t.CommonUtils;

import app.ui.base.BaseActivity;
import app.callback.account.ForgetAccountCallback;
import app.callback.account.ForgetPhoneCallback;
import app.callback.account.SmsCodeCallback;
import app.common.ApiUrls;
import app.common.TitleBar2;
import app.ui.common.Base64Util;
import app.ui.common.TextWatcherWithClear;
import app.ui.common.ToastHelper;

public class ForgetActivity extends BaseActivity {
    @BindView(R.id.forget_idNumber_et)
    public EditText etIdNumber;
    @BindView(R.id.forget_code_et)
    public EditText etCode;
    @BindView(R.id.forget_empty_code)
    public ImageButton emptyCode;
    @BindView(R.id.forget_empty_idNumber)
    public ImageButton emptyIdNumber;
    @BindView(R.id.forgetNext)
    public QMUIRoundButton next;
    @BindView(R.id.forget_phone_tv)
    public TextView tvPhone;
    @BindView(R.id.forget_get_code)
    public CountDownButton getCode;

    public FragmentManager fragmentManager;
    public final String logTag = ForgetActivity.class.getSimpleName() + "TAG";
    /**
     * phoneNumber starts empty and is cleared whenever the ID drops below 18 characters, and an
     * empty value blocks the next step. It is Base64-decoded before sending, so it holds the
     * encoded form.
     */
    public String phoneNumber = "", idCard, userType;

    /**
     * showMessage, showNotice and showHint all forward the given state and text to the same toast
     * call.
     */
    public static void showMessage(ForgetActivity activity, ToastHelper.ToastState state, String message) {
        ToastHelper.showToastWithState(activity, state, message);
    }

    public static void showNotice(ForgetActivity activity, ToastHelper.ToastState state, String message) {
        ToastHelper.showToastWithState(activity, state, message);
    }

    public static void showHint(ForgetActivity activity, ToastHelper.ToastState state, String message) {
        ToastHelper.showToastWithState(activity, state, message);
    }

    @OnClick({R.id.forgetNext, R.id.forget_get_code})
    public void forgetOnClick(View view) {
        switch (view.getId()) {
            case R.id.forgetNext:
                // This returns without a request while the ID, the code or the phone is empty, the
                // same condition that gives the next button its faded colour.
                if ("".equals(etIdNumber.getText().toString()) || "".equals(etCode.getText().toString()) || "".equals(phoneNumber)) {
                    return;
                }
                GetRequest<String> request1 = new GetRequest<>(ApiUrls.UserApi.validateCodeUrl);
                request1.tag(this)
                        .headers("Accept", "application/json")
                        .headers("Content-Type", "application/json")
                        .params("veryCode", etCode.getText().toString())
                        .params("mobile_no", Base64Util.decode(phoneNumber))
                        .params("idcard", idCard)
                        .execute(new ForgetAccountCallback(this));
                break;
            case R.id.forget_get_code:
                // Requests an SMS code for the update_password action with the ID and the user
                // type, and the reply goes to SmsCodeCallback.
                GetRequest<String> request = new GetRequest<>(ApiUrls.UserApi.realNameUrl);
                request.tag(this)
                        .headers("Accept", "application/json")
                        .headers("Content-Type", "application/json")
                        .params("action", "update_password")
                        .params("idcard", idCard)
                        .params("stype", userType)
                        .execute(new SmsCodeCallback(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData() {
        fragmentManager = getSupportFragmentManager();
        // userType comes from the launching intent and is sent with both the phone lookup and the
        // code request. It is null if the extra is absent.
        userType = getIntent().getStringExtra("userType");
        TitleBar2 titleBar2 = new TitleBar2(this);
        String forgetPasswordText = getResources().getString(R.string.txt_forget_password);
        titleBar2.titleView.setText(forgetPasswordText);
        titleBar2.setStatusBarColor(R.color.white);

        // A fragment tagged ForgetFragmentTag is removed first, so with one showing, the first tap
        // closes that step and the next tap closes the screen.
        titleBar2.returnButton.setOnClickListener(v -> {
            Fragment forgetFragmentTag = fragmentManager.findFragmentByTag("ForgetFragmentTag");
            if (forgetFragmentTag != null) {
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                beginTransaction.remove(forgetFragmentTag);
                beginTransaction.commit();
            } else {
                finish();
            }
        });
        //限制验证码长度
        CommonUtils.setEditTextLen(etCode, 6);
        //限制身份证号长度
        CommonUtils.setEditTextLen(etIdNumber, 18);

        etIdNumber.addTextChangedListener(new TextWatcherWithClear(emptyIdNumber, etIdNumber) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The next button looks active only when the ID, the code and the phone are all
                // non-empty. It is recoloured but never disabled, so forgetOnClick repeats the
                // check.
                if ("".equals(s.toString()) || "".equals(etCode.getText().toString()) || "".equals(phoneNumber)) {
                    next.setBackgroundColor(getResources().getColor(R.color.themeColorTouMing));
                } else {
                    next.setBackgroundColor(getResources().getColor(R.color.themeColor));
                }
                // Under 18 characters, the phone hint is reset, the code button is disabled and
                // the phone is cleared. At exactly 18 characters, a lookup starts with the
                // Base64-encoded ID, and any other length matches neither branch.
                if (s.toString().length() < 18) {
                    tvPhone.setText(R.string.txt_auto_get_phone);
                    tvPhone.setTextColor(getResources().getColor(R.color.darkgray));
                    getCode.setEnabled(false);
                    phoneNumber = "";

                } else if (s.toString().length() == 18) {
                    String s1 = s.toString();
                    // Every edit that leaves exactly 18 characters sends a new lookup, so deleting
                    // and retyping the last digit sends two.
                    GetRequest<String> request = new GetRequest<>(ApiUrls.UserApi.certificateUrl);
                    request.tag(ForgetActivity.this)
                            .headers("Accept", "application/json")
                            .headers("Content-Type", "application/json")
                            .params("type", userType)
                            .params("certificate_no_input", Base64Util.encode(s1))
                            .execute(new ForgetPhoneCallback(ForgetActivity.this));
                }
            }
        });


        etCode.addTextChangedListener(new TextWatcherWithClear(emptyCode, etCode) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Applies the same three-field rule as the ID watcher, with the code read from s.
                if ("".equals(etIdNumber.getText().toString()) || "".equals(s.toString()) || "".equals(phoneNumber)) {
                    next.setBackgroundColor(getResources().getColor(R.color.themeColorTouMing));
                } else {
                    next.setBackgroundColor(getResources().getColor(R.color.themeColor));
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget;
    }
}
