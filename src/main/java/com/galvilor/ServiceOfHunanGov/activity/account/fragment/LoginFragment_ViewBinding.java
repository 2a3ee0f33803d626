/*
 * Fills LoginFragment's five view fields by id and gives each of the five buttons a debounced
 * listener that forwards the tapped view to loginClick. Every lookup is required, so a layout
 * missing any of these ids fails at bind time with a message naming the field or method.
 * loginClick dispatches on view id, so the ids bound here and the cases in its switch have to stay
 * in step: a bound id with no case is silently ignored.
 */
package com.galvilor.ServiceOfHunanGov.activity.account.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;

/**
 * 功    能：实现登录界面的点击事件操作
 */

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * All fields are assigned before any listener is attached.
     */
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.login_et_account, "field 'etAccount'", EditText.class);
        target.etPasswrod = Utils.findRequiredViewAsType(source, R.id.login_et_passwrod, "field 'etPasswrod'", EditText.class);
        target.emptyUserName = Utils.findRequiredViewAsType(source, R.id.login_empty_account, "field 'emptyUserName'", ImageButton.class);
        target.emptyUserPwd = Utils.findRequiredViewAsType(source, R.id.login_empty_passwrod, "field 'emptyUserPwd'", ImageButton.class);
        target.checkUserPwd = Utils.findRequiredViewAsType(source, R.id.login_check_passwrod, "field 'checkUserPwd'", CheckBox.class);
        // One variable is reused for each button, since only the listener needs the reference.
        View view;
        view = Utils.findRequiredView(source, R.id.login_forget_passwrod, "method 'loginClick'");
        // ButterKnife's debouncing flag is shared by all such listeners, so a second tap arriving
        // before the first is handled is dropped, even on a different button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickSource) {
                // clickSource is the tapped view, and loginClick switches on its id.
                target.loginClick(clickSource);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_register, "method 'loginClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickSource) {
                target.loginClick(clickSource);
            }
        });
        view = Utils.findRequiredView(source, R.id.fingerprintLogin, "method 'loginClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickSource) {
                target.loginClick(clickSource);
            }
        });
        view = Utils.findRequiredView(source, R.id.login, "method 'loginClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickSource) {
                target.loginClick(clickSource);
            }
        });
        view = Utils.findRequiredView(source, R.id.gestureLogin, "method 'loginClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickSource) {
                target.loginClick(clickSource);
            }
        });
    }

    /**
     * Views and listeners stay attached after unbind is called.
     */
    @Override
    public void unbind() {
        // 不释放任何绑定
    }
}
