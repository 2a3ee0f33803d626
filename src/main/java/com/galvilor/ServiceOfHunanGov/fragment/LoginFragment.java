/*
 * Login screen for one user type. initView reads "userType" from the arguments, picks the account
 * hint from it, caps both inputs and wires the clear and visibility buttons. loginClick dispatches
 * on the clicked view id. A login tap checks that both fields are non-empty, shows a loading
 * dialog, posts an encoded JSON body to the login endpoint, and reports the attempt.
 * LoginResponseCallback is given this fragment and can reach its dialog, client and activity
 * through the static accessors. Other ids toggle password visibility, clear a field, or open the
 * forgot-password or registration screens.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import support.fragment.host.HostActivity;
import support.util.ViewUtils;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.Forget1Activity;
import com.galvilor.ServiceOfHunanGov.activity.Register1Activity;
import com.galvilor.ServiceOfHunanGov.activity.Register2Activity;

import shared.app.core.dialog.LoadingDialog;
import shared.app.core.listener.LoginResponseCallback;
import shared.common.tools.RequestClient;
import shared.app.core.base.BaseFragment;
import shared.text.helper.util.StringUtils;
import shared.app.core.util.ParamEncoder;
import shared.app.core.api.ApiUrls;
import shared.http.core.request.HttpRequest;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginFragment extends BaseFragment {
    public HostActivity activity;
    public ImageButton checkUserPwd;
    public EditText etAccount;
    public EditText etPasswrod;
    public ImageButton emptyUserName;
    public ImageButton emptyUserPwd;
    public LoadingDialog loadingDialog;
    /**
     * Value of the "userType" argument. "1" selects the first account hint and Register1Activity,
     * and any other value selects the second ones. It stays null when there are no arguments.
     */
    public String userType;
    public RequestClient requestClient = new RequestClient();
    /**
     * True while the password is shown as plain text. It starts false and is flipped only by the
     * check-password button.
     */
    public boolean passwordVisible = false;

    /**
     * Returns the dialog opened by the most recent login attempt, or null if no login has been
     * started yet.
     */
    public static LoadingDialog loadingDialogOf(LoginFragment fragment) {
        return fragment.loadingDialog;
    }

    public static RequestClient requestClientOf(LoginFragment fragment) {
        return fragment.requestClient;
    }

    public static HostActivity activityOf(LoginFragment fragment) {
        return fragment.activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initView() {
        this.activity = getActivity();
        // Both the account and password inputs are capped at 18 characters.
        ViewUtils.limitLength(this.etAccount, 18);
        ViewUtils.limitLength(this.etPasswrod, 18);
        Bundle bundle = this.mArguments;
        if (bundle != null) {
            this.userType = bundle.getString("userType");
            String str = this.userType;
            if (str != null) {
                // The hint comes from userType: "1" uses the first account hint, and any other
                // non-null value uses the second.
                this.etAccount.setHint(getText(str.equals("1") ? R.string.txt_login1_account_hint : R.string.txt_login2_account_hint));
            }
        }
        // Wires the clear and show-password buttons to their input fields
        ViewUtils.bindInputButtons(this.emptyUserPwd, this.checkUserPwd, this.etPasswrod);
        // null is passed because the account field has no show-password button, only a clear
        // button.
        ViewUtils.bindInputButtons(this.emptyUserName, null, this.etAccount);
    }

    public void loginClick(View view) {
        int id = view.getId();
        if (id == R.id.loginCardView) {
            String account = StringUtils.textOf(this.etAccount);
            // Validation checks the account first, so an empty account is reported even when the
            // password is also empty. Each failure highlights the field, shows a toast and returns
            // before any request is sent.
            if (TextUtils.isEmpty(account)) {
                ViewUtils.highlightInput(this.etAccount, this.activity);
                ViewUtils.showToast(this.activity, "请输入账号");
                return;
            }
            String password = StringUtils.textOf(this.etPasswrod);
            if (TextUtils.isEmpty(password)) {
                ViewUtils.highlightInput(this.etPasswrod, this.activity);
                ViewUtils.showToast(this.activity, "请输入密码");
                return;
            }
            // Each login attempt creates a new dialog and replaces the stored reference, so the
            // accessor always returns the latest one.
            this.loadingDialog = LoadingDialog.newInstance("正在登录");
            this.loadingDialog.showDialog(getChildFragmentManager(), "登录");
            HashMap hashMap = new HashMap();
            // Every value passes through ParamEncoder. The password is sent under the "ticket"
            // key, alongside a fixed "type" and a "lastLoginType" of "1".
            hashMap.put("account", ParamEncoder.encode(account));
            hashMap.put("ticket", ParamEncoder.encode(password));
            hashMap.put("type", ParamEncoder.encode("zwfwpwd"));
            hashMap.put("userType", ParamEncoder.encode(this.userType));
            hashMap.put("lastLoginType", ParamEncoder.encode("1"));
            // The map is turned into a JSON object, and its string form becomes the request body.
            JSONObject jSONObject = new JSONObject(hashMap);
            HttpRequest httpRequest = new HttpRequest(ApiUrls.loginUrl);
            httpRequest.setJsonBody(jSONObject.toString());
            // The reply is handled by LoginResponseCallback, which is given this fragment.
            httpRequest.execute(new LoginResponseCallback(this));
            HostActivity hostActivity = this.activity;
            // The action label joins the prefix, the user type, a dash and the account. It is
            // reported together with the login URL.
            String action = StringUtils.appendAll(StringUtils.startBuilder("登录-"), this.userType, "-", account);
            ViewUtils.reportAction(hostActivity, "1", new String[]{action, ApiUrls.loginUrl});
        } else if (id == R.id.login_check_passwrod) {
            // Each tap swaps both the icon and the transformation method.
            // HideReturnsTransformationMethod shows the text as typed, and
            // PasswordTransformationMethod masks it.
            if (this.passwordVisible) {
                this.passwordVisible = false;
                this.checkUserPwd.setImageResource(R.mipmap.dtuser_ic_hide_pwd);
                this.etPasswrod.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                this.passwordVisible = true;
                this.checkUserPwd.setImageResource(R.mipmap.dtuser_ic_show_pwd);
                this.etPasswrod.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            EditText editText = this.etPasswrod;
            // Puts the cursor back at the end of the text after the transformation is swapped.
            editText.setSelection(editText.getText().toString().length());
        } else if (id == R.id.login_empty_account) {
            this.etAccount.setText("");
        } else if (id == R.id.login_empty_passwrod) {
            this.etPasswrod.setText("");
        } else if (id == R.id.login_forget_passwrod) {
            Intent intent = new Intent(this.activity, Forget1Activity.class);
            // userType is passed on so the forgot-password screen receives the same account type.
            intent.putExtra("userType", this.userType);
            startActivity(intent, null);
        } else if (id != R.id.login_register) {
        } else {
            // The register screen is chosen with the same "1" rule as the account hint. Ids not
            // matched by any branch above fall through and do nothing.
            startActivity(new Intent(this.activity, "1".equals(this.userType) ? Register1Activity.class : Register2Activity.class), null);
        }
    }
}
