/*
 * Binds LoginFragment's two text inputs and three image buttons from the inflated view. It
 * attaches a click listener to six ids, each described as targeting loginClick, where the id
 * decides the action. unbind has an empty body, so the fields keep their views after it is called.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import binding.util.ViewFinder;

import shared.app.core.listener.EmptyAccountClickListener;
import shared.app.core.listener.EmptyPasswordClickListener;
import shared.app.core.listener.CheckPasswordClickListener;
import shared.app.core.listener.LoginButtonClickListener;
import shared.app.core.listener.ForgetPasswordClickListener;
import shared.app.core.listener.RegisterClickListener;

public class LoginFragment_ViewBinding implements Unbinder {
    public LoginFragment_ViewBinding(LoginFragment loginFragment, View view) {
        // The two inputs take no listener, so each is fetched and cast in a single findViewAsType
        // call.
        loginFragment.etAccount = ViewFinder.findViewAsType(view, R.id.login_et_account, "field 'etAccount'", EditText.class);
        loginFragment.etPasswrod = ViewFinder.findViewAsType(view, R.id.login_et_passwrod, "field 'etPasswrod'", EditText.class);
        // For a view that is both a field and a click target, the view is found once, cast into
        // the field, and then given its listener. The description names both uses.
        View emptyAccountView = ViewFinder.findView(view, R.id.login_empty_account, "field 'emptyUserName' and method 'loginClick'");
        // castView checks the found view against ImageButton under the same id before storing it
        // in emptyUserName.
        loginFragment.emptyUserName = ViewFinder.castView(emptyAccountView, R.id.login_empty_account, "field 'emptyUserName'", ImageButton.class);
        emptyAccountView.setOnClickListener(new EmptyAccountClickListener(this, loginFragment));
        View emptyPasswordView = ViewFinder.findView(view, R.id.login_empty_passwrod, "field 'emptyUserPwd' and method 'loginClick'");
        loginFragment.emptyUserPwd = ViewFinder.castView(emptyPasswordView, R.id.login_empty_passwrod, "field 'emptyUserPwd'", ImageButton.class);
        emptyPasswordView.setOnClickListener(new EmptyPasswordClickListener(this, loginFragment));
        View checkPasswordView = ViewFinder.findView(view, R.id.login_check_passwrod, "field 'checkUserPwd' and method 'loginClick'");
        loginFragment.checkUserPwd = ViewFinder.castView(checkPasswordView, R.id.login_check_passwrod, "field 'checkUserPwd'", ImageButton.class);
        checkPasswordView.setOnClickListener(new CheckPasswordClickListener(this, loginFragment));
        // The login, forgot-password and register views are click targets only and are not kept in
        // fields.
        ViewFinder.findView(view, R.id.loginCardView, "method 'loginClick'").setOnClickListener(new LoginButtonClickListener(this, loginFragment));
        ViewFinder.findView(view, R.id.login_forget_passwrod, "method 'loginClick'").setOnClickListener(new ForgetPasswordClickListener(this, loginFragment));
        ViewFinder.findView(view, R.id.login_register, "method 'loginClick'").setOnClickListener(new RegisterClickListener(this, loginFragment));
    }

    @Override
    public void unbind() {
    }
}
