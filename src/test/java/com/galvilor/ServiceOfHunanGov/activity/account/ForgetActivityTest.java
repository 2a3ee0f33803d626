/*
 * Robolectric tests for the password-reset flow, reached from the natural-person login page's
 * forget link. Each test builds a fresh home screen after `Wait.fresh`. `openForget` starts
 * `ForgetActivity` from the recorded Intent and types an id. The reset itself goes: the id's phone
 * appears, a code is requested, the code the stub server sent is typed, next opens the
 * `ForgetFragment` tagged "ForgetFragmentTag", and the new password is confirmed twice. The tests
 * then log in with the old and new passwords, or check each refusal on the way.
 */
package com.galvilor.ServiceOfHunanGov.activity.account;

import android.content.Intent;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.fragment.ForgetFragment;
import com.galvilor.ServiceOfHunanGov.activity.account.fragment.LoginFragment;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.activity.matters.Run;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.openLogin;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.prefs;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgetActivityTest {

    /**
     * Rebuilt before every test, so each test opens login from a fresh home screen.
     */
    HomeActivity home;

    @Before
    public void server() {
        Wait.fresh();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Opens ForgetActivity from the natural-person login page, types the id and waits for its phone. */
    ForgetActivity openForget(String id) {
        LoginFragment page = openLogin(home, 0);
        Wait.tap(page.rootView.findViewById(R.id.login_forget_passwrod));
        Intent intent = shadowOf(page.getActivity()).getNextStartedActivity();
        // The forget link on page 0 passes userType "1", the natural-person type.
        assertEquals("1", intent.getStringExtra("userType"));
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class, intent).setup().get();
        // Only the id is typed here; callers wait for the screen's reaction to it, such as the
        // phone number or a toast.
        forget.etIdNumber.setText(id);
        return forget;
    }

    /** Id, phone code, new password; the new password logs in and the old one no longer does. */
    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() {
        ForgetActivity forget = openForget("430102199001011234");
        // The seed id belongs to phone 13800000001, which the screen shows once the lookup
        // returns.
        Run.until(() -> "13800000001".equals(forget.tvPhone.getText().toString()));
        Wait.tap(forget.getCode);
        Wait.toast("短信验证码发送成功,请注意查收");
        // The code is read from what the stub server recorded for that phone, not guessed.
        forget.etCode.setText(StubServer.lastSmsCode("13800000001"));
        Wait.tap(forget.next);
        // The fragment appears only after the code has been checked, so the test polls for its
        // tag.
        Run.until(() -> forget.fragmentManager.findFragmentByTag("ForgetFragmentTag") != null);
        ForgetFragment fragment = (ForgetFragment) forget.fragmentManager.findFragmentByTag("ForgetFragmentTag");
        // Draining the looper lets the new fragment create its views before its fields are filled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        fragment.etNewPwd.setText("new456");
        fragment.etAffirmPwd.setText("new456");
        Wait.tap(fragment.forgetConfirm);
        Wait.toast("修改密码成功");
        assertTrue(forget.isFinishing());

        LoginFragment login = openLogin(home, 0);
        // The same login page is reused for both attempts; the old password must fail first.
        submit(login, "430102199001011234", "abc123");
        Wait.toast("账号或密码错误");
        assertFalse(prefs().getBoolean("userIsLogin", false));
        submit(login, "430102199001011234", "new456");
        // Only the new password sets the logged-in flag.
        Run.until(() -> prefs().getBoolean("userIsLogin", false));
    }

    @Test
    public void resetRefusesUnknownIdWrongCodeAndBadNewPassword() {
        ForgetActivity unknown = openForget("430102199912319999");
        Wait.toast("该证件号未注册");
        // With no phone for an unknown id, the send-code button stays disabled.
        assertFalse(unknown.getCode.isEnabled());

        ForgetActivity forget = openForget("430102199001011234");
        // For a known id, the button is enabled once the phone lookup has finished.
        Run.until(() -> forget.getCode.isEnabled());
        Wait.tap(forget.getCode);
        Wait.toast("短信验证码发送成功,请注意查收");
        String code = StubServer.lastSmsCode("13800000001");
        // The wrong code is picked so it can never equal the real one: a real 000000 gives 111111,
        // anything else gives 000000.
        forget.etCode.setText(code.equals("000000") ? "111111" : "000000");
        Wait.tap(forget.next);
        Wait.toast("验证码错误");
        // A wrong code must not advance to the new-password fragment.
        assertNull(forget.fragmentManager.findFragmentByTag("ForgetFragmentTag"));

        forget.etCode.setText(code);
        Wait.tap(forget.next);
        Run.until(() -> forget.fragmentManager.findFragmentByTag("ForgetFragmentTag") != null);
        ForgetFragment fragment = (ForgetFragment) forget.fragmentManager.findFragmentByTag("ForgetFragmentTag");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        fragment.etNewPwd.setText("new45");
        fragment.etAffirmPwd.setText("new45");
        Wait.tap(fragment.forgetConfirm);
        // Five characters fail the six-character minimum; the toast is read at once, so this check
        // happens before any request.
        assertEquals("密码长度不能小于6位", Run.toast());
        fragment.etAffirmPwd.setText("new457");
        // Both entries are now six characters long but differ, so the length check passes and the
        // mismatch check refuses them.
        fragment.etNewPwd.setText("new456");
        Wait.tap(fragment.forgetConfirm);
        assertEquals("两次密码不一致，请重新输入", Run.toast());
        assertFalse(forget.isFinishing());
    }
}
