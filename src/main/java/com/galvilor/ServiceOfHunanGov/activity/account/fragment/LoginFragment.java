/*
 * Login screen that takes an account and password, or replays saved credentials after a
 * fingerprint or gesture check, and posts them to the login endpoint. loginClick handles all five
 * bound buttons. The password, fingerprint and gesture paths all end in login, which shows a wait
 * dialog, saves the Base64 account and ticket to preferences and sends a JSON body. The
 * fingerprint and gesture paths read those same saved values back, falling back to empty strings.
 * On a successful reply, the decoded user data is stored, LoginReceiver gets a broadcast and the
 * activity finishes.
 */
package com.galvilor.ServiceOfHunanGov.activity.account.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.ForgetActivity;
import com.galvilor.ServiceOfHunanGov.activity.account.GestureActivity;
import com.galvilor.ServiceOfHunanGov.activity.account.RegisterActivity;
import com.galvilor.ServiceOfHunanGov.entity.ResponseBean;
import com.galvilor.ServiceOfHunanGov.entity.UserInformation;
import com.galvilor.ServiceOfHunanGov.receiver.LoginReceiver;

import e.t.CommonUtils;

import app.common.ApiUrls;
import app.dialog.AwaitDialog;
import app.dialog.FingerprintDialog;
import app.ui.base.BaseFragment;
import app.ui.common.Base64Util;
import app.ui.common.ToastHelper;
import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.json.JSONObject;

/**
 * 功    能：登录界面
 */

public class LoginFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.login_et_account)
    public EditText etAccount;
    @BindView(R.id.login_et_passwrod)
    public EditText etPasswrod;
    @BindView(R.id.login_empty_account)
    public ImageButton emptyUserName;
    @BindView(R.id.login_empty_passwrod)
    public ImageButton emptyUserPwd;
    @BindView(R.id.login_check_passwrod)
    public CheckBox checkUserPwd;

    public FragmentActivity activity;
    public Context context;
    /**
     * Both flags are read from preferences once, in initView, and decide whether the fingerprint
     * and gesture buttons do anything.
     */
    public boolean isFingerprintLogin;
    public boolean isGestureLogin;
    /**
     * This is "1" when the fragment has no arguments, otherwise the "userType" argument, which is
     * null if that key is absent. It selects the account hint and is forwarded to the forget and
     * register screens and the login request.
     */
    public String userType;
    /**
     * A new dialog is stored here on each login call, and whichever callback fires dismisses it.
     */
    public AwaitDialog loadingDialog;
    /**
     * The same Gson instance parses both the response envelope and the decoded user record.
     */
    public Gson jsonParser = new Gson();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initView() {

        activity = getActivity();
        context = activity;
        Bundle bundle = getArguments();
        userType = bundle == null ? "1" : bundle.getString("userType");
        // Any value other than "1", including null, gets the second account hint.
        etAccount.setHint(getText("1".equals(userType) ? R.string.txt_login1_account : R.string.txt_login2_account));
        isFingerprintLogin = (boolean) CommonUtils.getPreference(activity, "isFingerprintLogin", false);
        isGestureLogin = (boolean) CommonUtils.getPreference(activity, "isGestureLogin", false);

        //输入框管理
        CommonUtils.setActionType(emptyUserPwd,etPasswrod);
        CommonUtils.setActionType(emptyUserName,etAccount);
        //切换显示密码和隐藏密码
        checkUserPwd.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.login_forget_passwrod, R.id.login_register, R.id.fingerprintLogin, R.id.login, R.id.gestureLogin})
    public void loginClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.login_forget_passwrod: {
                intent = new Intent(activity, ForgetActivity.class);
                intent.putExtra("userType", userType);
                startActivity(intent);
            }
            break;
            case R.id.login_register: {
                intent = new Intent(activity, RegisterActivity.class);
                intent.putExtra("userType", userType);
                startActivity(intent);
            }
            break;
            case R.id.fingerprintLogin: {
                // Fingerprint login needs both the saved setting and a usable sensor. If the
                // setting is on but the sensor is not usable, the click does nothing and shows no
                // message.
                if (isFingerprintLogin) {
                    if (CommonUtils.isFingerprintUsable(activity)) {
                        FingerprintDialog fingerprintDialog = new FingerprintDialog();
                        Cipher cipher = null;
                        // Below API 23 the keystore step is skipped and the dialog receives a null
                        // cipher.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            try {
                                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                                keyStore.load(null);
                                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                                // Each click generates the key under the alias "MyFingerPrint"
                                // again, which replaces any key already stored under that alias.
                                KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder("MyFingerPrint", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                                        .setUserAuthenticationRequired(true)
                                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                                        .build();
                                keyGenerator.init(keyGenParameterSpec);
                                keyGenerator.generateKey();
                                SecretKey secretKey = (SecretKey) keyStore.getKey("MyFingerPrint", null);
                                cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                                        + KeyProperties.BLOCK_MODE_CBC + "/"
                                        + KeyProperties.ENCRYPTION_PADDING_PKCS7);
                                cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                            } catch (Exception error) {
                                // Any keystore or cipher failure is rethrown as an unchecked
                                // exception and propagates out of the click handler.
                                throw new RuntimeException(error);
                            }
                        }
                        fingerprintDialog.cipher = cipher;
                        fingerprintDialog.show(getChildFragmentManager(), "fingerprint");
                        fingerprintDialog.listener = success -> {
                            // On success, the stored account and ticket, already Base64, are
                            // passed to login unchanged; a failed check does nothing here.
                            if (success) {
                                String ticket = (String) CommonUtils.getPreference(activity, "ticket", "");
                                String account = (String) CommonUtils.getPreference(activity, "account", "");
                                login(account, ticket);
                            }
                        };
                    }
                } else {
                    ToastHelper.showToastWithState(context, ToastHelper.ToastState.error, getString(R.string.txt_no_start_fingerprint_login));
                }
            }
            break;
            case R.id.login: {
                // The account is trimmed before the empty check, so whitespace-only input counts
                // as empty and focus moves to that field; the password is checked the same way
                // below.
                String account = etAccount.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    CommonUtils.focusEditText(etAccount,activity);
                    ToastHelper.showToast(context,"请输入账号");
                    return;
                }
                String password = etPasswrod.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    CommonUtils.focusEditText(etPasswrod,activity);
                    ToastHelper.showToast(context,"请输入密码");
                    return;
                }
                // Typed values are Base64-encoded here because login expects both arguments in
                // that form, the same form it stores and the other two paths replay.
                login(Base64Util.encode(account), Base64Util.encode(password));
            }
            break;
            case R.id.gestureLogin: {
                if (isGestureLogin) {
                    // Request code 2000 must match the case checked in onActivityResult.
                    startActivityForResult(new Intent(activity, GestureActivity.class), 2000);
                } else {
                    ToastHelper.showToastWithState(context, ToastHelper.ToastState.error, getString(R.string.txt_no_start_gesture_login));
                }
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 2000 with gestureIsStart true leads to a login;
        // anything else is ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 2000: {
                        boolean isStart = data.getBooleanExtra("gestureIsStart", false);
                        if (isStart) {
                            String ticket = (String) CommonUtils.getPreference(activity, "ticket", "");
                            String account = (String) CommonUtils.getPreference(activity, "account", "");
                            login(account, ticket);
                        }
                    }
                    break;
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            etPasswrod.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        } else {
            etPasswrod.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // The cursor is put back at the end after the transformation swap.
        etPasswrod.setSelection(etPasswrod.getText().toString().length());

    }

    /**
     * Both arguments must already be Base64. For example, the account "abc" arrives as "YWJj", is
     * shown decoded as "abc" in the field, and is stored and sent as "YWJj". userType and the two
     * fixed values are encoded here.
     */
    public final void login(final String account, final String ticket) {
        loadingDialog = AwaitDialog.newInstance("正在登录");
        loadingDialog.show(getChildFragmentManager(), "登录");
        Map<String,String> params = new HashMap<>();
        params.put("account", account);
        params.put("ticket", ticket);
        params.put("userType", Base64Util.encode(userType));
        params.put("type", Base64Util.encode("zwfwpwd"));
        params.put("lastLoginType", Base64Util.encode("1"));
        // The map becomes a flat JSON object of five string fields, sent as the request body.
        JSONObject object = new JSONObject(params);

        // Writing the decoded values back means a fingerprint or gesture login also fills in the
        // saved account and password.
        etAccount.setText(Base64Util.decode(account));
        etPasswrod.setText(Base64Util.decode(ticket));

        // These are saved before the request goes out, so they persist even when the login then
        // fails.
        CommonUtils.putPreference(activity, "account", account);
        CommonUtils.putPreference(activity, "ticket", ticket);
        PostRequest<String> request = new PostRequest<>(ApiUrls.UserApi.loginUrl);
        // The fragment serves as the request tag, so the request can be cancelled by that tag.
        request.tag(this);
        request.upJson(object.toString());
        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                loadingDialog.dismiss();
                super.onError(response);
                CommonUtils.log("d", "登录：", "错误码：" + response.code() + "错误信息：" + response.getException().getMessage());
                ToastHelper.showToastWithState(context, ToastHelper.ToastState.error, getString(R.string.txt_login_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                loadingDialog.dismiss();
                CommonUtils.log("d", "登录：", response.body());
                ResponseBean bean = jsonParser.fromJson(response.body(), ResponseBean.class);
                // Success requires code "0" and non-null data. The data is Base64 JSON of the user
                // record, so it is decoded first and then parsed.
                if ("0".equals(bean.getCode()) && bean.getData() != null) {
                    String data = Base64Util.decode(bean.getData());
                    UserInformation userInformation = jsonParser.fromJson(data, UserInformation.class);
                    CommonUtils.putPreference(activity, "userMessage", data);
                    CommonUtils.putPreference(activity, "userIsLogin", true);
                    CommonUtils.putPreference(activity, "userId", userInformation.getUserId());
                    // This overwrites the userType preference with the value from the server's
                    // user record.
                    CommonUtils.putPreference(activity, "userType", userInformation.getUserType());
                    ToastHelper.showToastWithState(context, ToastHelper.ToastState.success, getString(R.string.txt_login_success));
                    Intent intent = new Intent();
                    intent.setAction("com.galvilor.ServiceOfHunanGov.LoginBroadcastReceiver");
                    // The explicit component delivers the broadcast straight to LoginReceiver; the
                    // action string travels with it.
                    intent.setComponent(new ComponentName(activity, LoginReceiver.class));
                    activity.sendBroadcast(intent);
                    activity.finish();
                } else {
                    // Any other code, or a missing data field, shows the server's message as an
                    // error.
                    ToastHelper.showToastWithState(context, ToastHelper.ToastState.error, bean.getMessage());
                }
            }
        });
    }
}
