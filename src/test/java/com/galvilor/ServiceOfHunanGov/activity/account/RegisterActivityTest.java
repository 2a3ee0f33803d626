/*
 * Drives the registration screens end to end under Robolectric against StubServer. Each test opens
 * RegisterActivity from a fresh HomeActivity's login page, fills the natural-person or
 * legal-person form, and waits on toasts and on the SMS button. The success cases then log in with
 * the new account and read the stored user from preferences. Robolectric records started
 * activities without launching them, so each started intent is read with shadowOf and built by
 * hand. Everything relies on Wait.fresh having reset the server and the click state before each
 * test.
 */
package com.galvilor.ServiceOfHunanGov.activity.account;

import android.content.Intent;
import android.view.View;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.fragment.LoginFragment;
import com.galvilor.ServiceOfHunanGov.activity.account.fragment.RegisterLegalPersonFragment;
import com.galvilor.ServiceOfHunanGov.activity.account.fragment.RegisterNaturalPersonFragment;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.activity.matters.Run;
import com.galvilor.ServiceOfHunanGov.dialog.WheelDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.openLogin;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.prefs;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    HomeActivity home;

    @Before
    public void server() {
        // Restarts StubServer on its seed data and releases the static click state, so accounts
        // registered by an earlier test do not make this test's phone or ID number count as used.
        Wait.fresh();
        // A fresh HomeActivity per test; openLogin reaches the login page through it.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Opens RegisterActivity from the login page of this tab (0 natural, 1 legal person). */
    static RegisterActivity openRegister(HomeActivity home, int tab) {
        // The tab picks the login page, and the tests below expect the register screen to host the
        // matching form: RegisterNaturalPersonFragment for 0, RegisterLegalPersonFragment for 1.
        LoginFragment page = openLogin(home, tab);
        Wait.tap(page.rootView.findViewById(R.id.login_register));
        // The tap only records the start; getNextStartedActivity takes that intent off the
        // shadow's queue, and the next line builds it into a real RegisterActivity.
        Intent intent = shadowOf(page.getActivity()).getNextStartedActivity();
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    /** Confirms a WheelDialog shown under this tag at the item it opens on (the first). */
    static void confirmWheel(androidx.fragment.app.Fragment host, String tag) {
        // The wheel lives in the host fragment's child fragment manager with its title as tag, so
        // it must already be showing when this is called; the cast and getView depend on it being
        // there.
        WheelDialog wheel = (WheelDialog) host.getChildFragmentManager().findFragmentByTag(tag);
        Wait.tap(wheel.getView().findViewById(R.id.wheelComplete));
    }

    static String asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            // The \\A delimiter matches only at the start of input, so the single token next()
            // returns is the whole file; try-with-resources closes the stream.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /** A natural person registers with a checked id and phone, an SMS code, then logs in. */
    @Test
    public void naturalPersonRegistersAndLogsIn() throws Exception {
        RegisterActivity register = openRegister(home, 0);
        RegisterNaturalPersonFragment form = (RegisterNaturalPersonFragment)
                register.getSupportFragmentManager().findFragmentById(R.id.registerFrameLayout);
        Wait.tap(form.rootView.findViewById(R.id.certificateTypeRl));
        // Confirming the wheel at its first item gives 居民身份证, which the next line checks.
        confirmWheel(form, "选择证件类型");
        assertEquals("居民身份证", form.certificateType.getText().toString());
        form.etName.setText("新用户");
        form.etIdNumber.setText("430102199505051111");
        Wait.tap(form.rootView.findViewById(R.id.idCardStartTime));
        // 确定 on the date picker keeps the date it opens on, which is today, so the start date must
        // read as today in yyyy-MM-dd.
        Wait.tapText(register.getWindow().getDecorView(), "确定");
        Date today = new Date();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(today), form.registerStartDate.getText().toString());
        // Once the start date is set, the 10-year validity option is expected to be checked.
        assertTrue(form.radioGroup.getCheckedRadioButtonId() == R.id.register10Years);
        form.etPhone.setText("13900000009");
        // The SMS button turns on only after the phone has been checked, which happens after the
        // text changes, so the test polls; a used phone keeps it off, as the refusal test shows.
        Run.until(() -> form.getCode.isEnabled());
        Wait.tap(form.getCode);
        Wait.toast("短信验证码发送成功,请注意查收");
        // Right after a send the button is off again.
        assertFalse(form.getCode.isEnabled());

        Wait.tap(form.rootView.findViewById(R.id.registerUserAgreement));
        Intent protocol = shadowOf(register).getNextStartedActivity();
        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class, protocol).setup().get();
        // The agreement is a local asset loaded in the WebView; its content is checked by reading
        // the asset directly.
        assertEquals("file:///android_asset/user_protocol.htm", page.webView.getUrl());
        assertTrue(asset("user_protocol.htm").contains("用户注册协议"));

        // StubServer keeps the last code it issued for each phone, so the correct code is typed
        // here.
        form.etCode.setText(StubServer.lastSmsCode("13900000009"));
        form.etPwd.setText("new123");
        form.etAffirmPwd.setText("new123");
        Wait.tap(form.rootView.findViewById(R.id.naturalPersonRegister));
        Wait.toast("注册成功");

        // Back on the same HomeActivity, the new phone and password log in; userIsLogin is polled
        // because the login answer arrives later, and userMessage then holds the new ID number.
        LoginFragment login = openLogin(home, 0);
        submit(login, "13900000009", "new123");
        Run.until(() -> prefs().getBoolean("userIsLogin", false));
        assertTrue(prefs().getString("userMessage", "").contains("430102199505051111"));
    }

    @Test
    public void naturalPersonRefusedForUsedPhoneOrIdWrongCodeOrEmptyField() {
        RegisterActivity register = openRegister(home, 0);
        RegisterNaturalPersonFragment form = (RegisterNaturalPersonFragment)
                register.getSupportFragmentManager().findFragmentById(R.id.registerFrameLayout);
        View submit = form.rootView.findViewById(R.id.naturalPersonRegister);
        // An empty form is refused first for the name.
        Wait.tap(submit);
        assertEquals("请输入姓名", Run.toast());
        form.etName.setText("新用户");
        // 430102199001011234 is the seed user's ID number, as UserActivityTest shows for 演示用户;
        // typing it is enough for the check to toast, with no tap.
        form.etIdNumber.setText("430102199001011234");
        Wait.toast("该证件号已注册");
        Wait.tap(submit);
        // With name and ID filled, the next missing field the submit names is the start date.
        assertEquals("请选择证件有效期开始时间", Run.toast());

        // 13800000001 is the seed user's phone: it is refused on entry and the SMS button stays
        // off.
        form.etPhone.setText("13800000001");
        Wait.toast("该手机号已注册");
        assertFalse(form.getCode.isEnabled());

        // A new ID number and a new phone let the form reach the SMS step.
        form.etIdNumber.setText("430102199505051111");
        Wait.tap(form.rootView.findViewById(R.id.idCardStartTime));
        Wait.tapText(register.getWindow().getDecorView(), "确定");
        form.etPhone.setText("13900000009");
        Run.until(() -> form.getCode.isEnabled());
        Wait.tap(form.getCode);
        Wait.toast("短信验证码发送成功,请注意查收");
        String code = StubServer.lastSmsCode("13900000009");
        // Picks a code sure to differ from the issued one: if StubServer issued 000000 the test
        // types 111111, otherwise it types 000000.
        form.etCode.setText(code.equals("000000") ? "111111" : "000000");
        form.etPwd.setText("new123");
        form.etAffirmPwd.setText("new124");
        Wait.tap(submit);
        // The password mismatch is reported first; once the passwords match, the submit reports
        // the wrong SMS code.
        assertEquals("两次密码不一致", Run.toast());
        form.etAffirmPwd.setText("new123");
        Wait.tap(submit);
        Wait.toast("短信验证码错误");
    }

    /** A legal person registers through the type wheels, date picker and SMS code, then logs in. */
    @Test
    public void legalPersonRegistersAndLogsIn() {
        // Tab 1 opens the legal-person form.
        RegisterActivity register = openRegister(home, 1);
        RegisterLegalPersonFragment form = (RegisterLegalPersonFragment)
                register.getSupportFragmentManager().findFragmentById(R.id.registerFrameLayout);
        Wait.tap(form.rootView.findViewById(R.id.registerLegalType));
        // The legal type wheel's first item is 企业法人, and the document type wheel's first item is
        // 居民身份证.
        confirmWheel(form, "请选择法人类型");
        assertEquals("企业法人", form.tv_LegalType.getText().toString());
        Wait.tap(form.rootView.findViewById(R.id.registerDocumentType));
        confirmWheel(form, "请选择证件类型");
        assertEquals("居民身份证", form.tv_documentType.getText().toString());
        form.et_enterpriseName.setText("新建科技有限公司");
        // This credit code, not the phone, is the name the login below uses.
        form.et_certificateNum.setText("91430100MA4L000009");
        form.et_legalName.setText("新法人");
        form.et_ID_number.setText("430102198801013333");
        Wait.tap(form.rootView.findViewById(R.id.idCardStartDate));
        Wait.tapText(register.getWindow().getDecorView(), "确定");
        // After the start date picker is confirmed at today, this form's 10-year option is
        // expected to be checked.
        assertTrue(form.radioGroup.getCheckedRadioButtonId() == R.id.register2_10year);
        form.et_phone.setText("13900000019");
        Run.until(() -> form.getCode.isEnabled());
        Wait.tap(form.getCode);
        Wait.toast("短信验证码发送成功,请注意查收");
        Wait.tap(form.rootView.findViewById(R.id.register2UserAgreement));
        // Only the class of the started activity is checked here; the protocol page itself is
        // covered in the natural-person test.
        assertEquals(ProtocolActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());

        form.et_code.setText(StubServer.lastSmsCode("13900000019"));
        form.et_pwd.setText("new123");
        form.et_affirmPwd.setText("new123");
        Wait.tap(form.rootView.findViewById(R.id.legalPersonRegister));
        Wait.toast("注册成功");

        LoginFragment login = openLogin(home, 1);
        submit(login, "91430100MA4L000009", "new123");
        Run.until(() -> prefs().getBoolean("userIsLogin", false));
        // A legal-person login is stored with userType "2".
        assertEquals("2", prefs().getString("userType", ""));
        assertTrue(prefs().getString("userMessage", "").contains("新建科技有限公司"));
    }

    @Test
    public void legalPersonRefusedForUsedCodeIdOrPhoneWrongCodeOrEmptyField() {
        RegisterActivity register = openRegister(home, 1);
        RegisterLegalPersonFragment form = (RegisterLegalPersonFragment)
                register.getSupportFragmentManager().findFragmentById(R.id.registerFrameLayout);
        View submit = form.rootView.findViewById(R.id.legalPersonRegister);
        Wait.tap(submit);
        assertEquals("请输入企业名称", Run.toast());
        form.et_enterpriseName.setText("新建科技有限公司");
        // The ID number and phone typed below are refused as soon as they are entered; the credit
        // code is refused only at submit, at the end of this test.
        form.et_certificateNum.setText("91430100MA4L000001");
        form.et_legalName.setText("新法人");
        form.et_ID_number.setText("430102198502023456");
        Wait.toast("该证件号已注册");
        form.et_phone.setText("13800000002");
        Wait.toast("该手机号已注册");
        assertFalse(form.getCode.isEnabled());

        Wait.tap(form.rootView.findViewById(R.id.idCardStartDate));
        Wait.tapText(register.getWindow().getDecorView(), "确定");
        form.et_phone.setText("13900000019");
        Run.until(() -> form.getCode.isEnabled());
        Wait.tap(form.getCode);
        Wait.toast("短信验证码发送成功,请注意查收");
        String code = StubServer.lastSmsCode("13900000019");
        form.et_code.setText(code.equals("000000") ? "111111" : "000000");
        form.et_pwd.setText("new123");
        form.et_affirmPwd.setText("new123");
        // Even with the used ID number still typed, the submit reports the wrong SMS code first;
        // with the right code it then refuses the used credit code.
        Wait.tap(submit);
        Wait.toast("短信验证码错误");
        form.et_code.setText(code);
        Wait.tap(submit);
        Wait.toast("该统一社会信用代码已注册");
    }
}
