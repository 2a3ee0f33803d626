/*
 * Login tests, plus helpers the other account tests import. `prefs` reads the "config" preference
 * file that every login assertion checks. `openLogin` and `submit` drive the real screens.
 * `loggedIn` and `logOut` bracket a session and pause and resume the home screen so its tabs
 * refresh. `fingerprintDevice` configures the shadow fingerprint manager and installs
 * `DeviceKeyStore`. The tests cover both login tabs, the stored values, fingerprint login and its
 * refusals, and the checks on empty or wrong input.
 */
package com.galvilor.ServiceOfHunanGov.activity.account;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.CheckBox;

import androidx.viewpager.widget.PagerAdapter;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.fragment.LoginFragment;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.HomeFragment;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.MyFragment;
import com.galvilor.ServiceOfHunanGov.activity.matters.Run;
import com.galvilor.ServiceOfHunanGov.activity.setting.SettingActivity;

import app.dialog.FingerprintDialog;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void server() {
        Wait.fresh();
    }

    public static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /** Opens LoginActivity as the 我的 tab does for a logged-out user, and returns its page for userType 1 or 2. */
    public static LoginFragment openLogin(HomeActivity home, int page) {
        // Index 3 of the home fragments is the 我的 tab; tapping its name row while logged out must
        // start LoginActivity.
        MyFragment my = (MyFragment) home.fragments.get(3);
        Wait.tap(my.myName);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Tab 0 is the natural-person page (userType 1) and tab 1 the legal-person page (userType
        // 2). The looper is drained so the selected page is attached.
        login.tabLayout.getTabAt(page).select();
        shadowOf(getMainLooper()).idle();
        // The fragment list is indexed by the same page number, so its order must match the tab
        // order.
        return (LoginFragment) login.getSupportFragmentManager().getFragments().get(page);
    }

    public static void submit(LoginFragment page, String account, String password) {
        page.etAccount.setText(account);
        page.etPasswrod.setText(password);
        // The tap submits whatever the two fields hold, empty strings included.
        Wait.tap(page.rootView.findViewById(R.id.login));
    }

    /** Logs the seed natural person in through the screens and comes back to the home screen. */
    public static ActivityController<HomeActivity> loggedIn() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        LoginFragment page = openLogin(controller.get(), 0);
        submit(page, "430102199001011234", "abc123");
        // Login finishes asynchronously, so success is taken as the userIsLogin flag turning true.
        Run.until(() -> prefs().getBoolean("userIsLogin", false));
        // Pausing and resuming lets the home tabs reread the stored user before the controller is
        // returned.
        return controller.pause().resume();
    }

    /** Opens a screen of the 我的 tab by tapping the view with this id; returns the started Intent. */
    public static Intent tapMy(HomeActivity home, int id) {
        // Returns null when the tap starts no activity, for example when a row only shows a toast.
        Wait.tap(((MyFragment) home.fragments.get(3)).rootView.findViewById(id));
        return shadowOf(home).getNextStartedActivity();
    }

    /** A phone with a fingerprint sensor, a secure lock screen and, when enrolled, one fingerprint. */
    public static ShadowFingerprintManager fingerprintDevice(boolean enrolled) {
        Application app = RuntimeEnvironment.getApplication();
        // Fingerprint login needs the sensor feature, a secure lock screen and detected hardware;
        // all three are switched on here.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        // enrolled decides between one and zero fingerprints; tests can change this later on the
        // returned shadow.
        fingerprints.setDefaultFingerprints(enrolled ? 1 : 0);
        // Without this key store, the device's "AndroidKeyStore" key generation is unavailable on
        // the JVM.
        DeviceKeyStore.install();
        return fingerprints;
    }

    /** Logs out in SettingActivity, opened from the 我的 tab, and comes back to the home screen. */
    public static void logOut(ActivityController<HomeActivity> controller) {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, tapMy(controller.get(), R.id.mySetting)).setup().get();
        Wait.tap(setting.logOut);
        // The flag must be cleared as soon as the logout tap returns.
        assertFalse(prefs().getBoolean("userIsLogin", false));
        controller.pause().resume();
    }

    /** Taps a switch row of UserActivity as a finger does. */
    public static void press(CheckBox box) {
        // The pressed state is set only around the click and cleared afterwards.
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
    }

    /** A natural person logs in; the user is stored, the broadcast reaches the home screens. */
    @Test
    public void naturalPersonLogsInAndTheTabsShowTheUser() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.tabLayout.getTabAt(3).select();
        shadowOf(getMainLooper()).idle();
        MyFragment my = (MyFragment) home.fragments.get(3);
        // Before login, the 我的 tab shows its invite text instead of a name.
        assertEquals(home.getString(R.string.txt_my_invite_login), my.myName.getText().toString());
        HomeFragment first = (HomeFragment) home.fragments.get(0);
        Run.until(() -> first.viewPager.getAdapter() != null);
        // The current adapter is kept so the test can see the home tab replace it after login.
        PagerAdapter categories = first.viewPager.getAdapter();

        LoginFragment page = openLogin(home, 0);
        submit(page, "430102199001011234", "abc123");
        // A successful login finishes the login screen.
        Run.until(() -> page.activity.isFinishing());
        assertEquals("登录成功", Run.toast());
        assertTrue(prefs().getBoolean("userIsLogin", false));
        assertEquals("1", prefs().getString("userType", ""));
        assertFalse(prefs().getString("userId", "").isEmpty());
        assertTrue(prefs().getString("userMessage", "").contains("430102199001011234"));
        // Exact stored forms of the account and password typed above, fixed for these inputs.
        assertEquals("NDMwMTAyMTk5MDAxMDExMjM0", prefs().getString("account", ""));
        assertEquals("YWJjMTIz", prefs().getString("ticket", ""));
        // LoginReceiver's event makes the home tab reload its categories for the user
        Run.until(() -> first.viewPager.getAdapter() != categories);

        controller.pause().resume();
        // The display name appears only after the resume that follows login.
        assertEquals("演示用户", my.myName.getText().toString());
    }

    /** Legal-person tab: logs in with the credit code as userType 2. */
    @Test
    public void legalPersonLogsInOnTheSecondTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LoginFragment page = openLogin(home, 1);
        // The legal-person page shows its own account hint.
        assertEquals(home.getString(R.string.txt_login2_account), page.etAccount.getHint().toString());
        submit(page, "91430100MA4L000001", "abc123");
        Run.until(() -> prefs().getBoolean("userIsLogin", false));
        // The credit code on the second tab is stored as userType "2".
        assertEquals("2", prefs().getString("userType", ""));
        assertTrue(prefs().getString("userMessage", "").contains("演示科技有限公司"));
    }

    /** Switched on in the profile, a matching finger logs in with the stored account after a logout. */
    @Test
    public void fingerprintLogsInWithTheStoredAccount() {
        // The device has a finger enrolled before login, so the profile switch can be turned on.
        ShadowFingerprintManager fingerprints = fingerprintDevice(true);
        ActivityController<HomeActivity> controller = loggedIn();
        HomeActivity home = controller.get();
        UserActivity user = Robolectric.buildActivity(UserActivity.class, tapMy(home, R.id.myName)).setup().get();
        press(user.userFingerprint.getSwitch());
        // Turning the switch on stores the flag before the logout.
        assertTrue(prefs().getBoolean("isFingerprintLogin", false));
        logOut(controller);

        LoginFragment page = openLogin(home, 0);
        Wait.tap(page.rootView.findViewById(R.id.fingerprintLogin));
        // The fingerprint button opens a dialog tagged "fingerprint" in the page's child fragment
        // manager.
        assertTrue(page.getChildFragmentManager().findFragmentByTag("fingerprint") instanceof FingerprintDialog);
        // The shadow reports a matching finger, which triggers login with the stored account.
        fingerprints.authenticationSucceeds();
        Run.until(() -> prefs().getBoolean("userIsLogin", false));
        // The account field is filled from the stored account, not typed.
        assertEquals("430102199001011234", page.etAccount.getText().toString());
        assertTrue(prefs().getString("userMessage", "").contains("演示用户"));
    }

    @Test
    public void fingerprintRefusedWhenOffNotEnrolledOrNotMatching() {
        ShadowFingerprintManager fingerprints = fingerprintDevice(false);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        LoginFragment page = openLogin(home, 0);
        Wait.tap(page.rootView.findViewById(R.id.fingerprintLogin));
        // With the switch never turned on, the button only shows this toast.
        assertEquals(home.getString(R.string.txt_no_start_fingerprint_login), Run.toast());
        submit(page, "430102199001011234", "abc123");
        Run.until(() -> prefs().getBoolean("userIsLogin", false));
        controller.pause().resume();
        // no fingerprint on the phone: the profile's switch flips back and nothing is stored
        UserActivity user = Robolectric.buildActivity(UserActivity.class, tapMy(home, R.id.myName)).setup().get();
        press(user.userFingerprint.getSwitch());
        // With no enrolled finger, the switch turns itself back off.
        assertFalse(user.userFingerprint.getSwitch().isChecked());
        assertFalse(prefs().getBoolean("isFingerprintLogin", false));
        assertEquals("您至少需要在系统设置中添加一个指纹", Run.toast());

        // After one finger is enrolled, pressing the switch again turns it on, so the dialog opens
        // after logout.
        fingerprints.setDefaultFingerprints(1);
        press(user.userFingerprint.getSwitch());
        logOut(controller);
        page = openLogin(home, 0);
        Wait.tap(page.rootView.findViewById(R.id.fingerprintLogin));
        FingerprintDialog dialog = (FingerprintDialog) page.getChildFragmentManager().findFragmentByTag("fingerprint");
        fingerprints.authenticationFails();
        // A non-matching finger leaves the dialog open with this message.
        assertEquals("指纹验证失败，请再试一次", dialog.tvErrorInfo.getText().toString());
        // Advancing one second shows no delayed login follows the failed match.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(prefs().getBoolean("userIsLogin", false));
    }

    @Test
    public void wrongPasswordOrEmptyFieldIsRefusedAndNothingStored() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LoginFragment page = openLogin(home, 0);
        submit(page, "", "abc123");
        // The empty-field toasts are read at once; only the wrong password below needs a server
        // reply.
        assertEquals("请输入账号", Run.toast());
        submit(page, "430102199001011234", "");
        assertEquals("请输入密码", Run.toast());
        submit(page, "430102199001011234", "wrong1");
        Wait.toast("账号或密码错误");
        assertFalse(prefs().getBoolean("userIsLogin", false));
        // A refused login leaves userMessage at its default.
        assertEquals("", prefs().getString("userMessage", ""));
        assertFalse(page.activity.isFinishing());
        // a legal person's credit code does not log in on the natural-person tab
        submit(page, "91430100MA4L000001", "abc123");
        // The server answers with a distinct "no such account" toast rather than the
        // wrong-password one.
        Wait.toast("账号不存在");
    }
}
