/*
 * Tests the real-person certification flow. The seed natural person logs in through the home
 * screen's tab, and OcrActivity is opened either from that tab or from UserActivity. The card-edit
 * screen is then filled with a name and number. Results are read from three places: the toast, the
 * authLevel inside the userMessage JSON in the "config" preferences, and the level label on
 * UserActivity. The stub server starts once per class and is reset before each test.
 */
package com.galvilor.ServiceOfHunanGov.activity.certification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.account.UserActivity;
import com.galvilor.ServiceOfHunanGov.activity.account.Wait;
import com.galvilor.ServiceOfHunanGov.activity.account.fragment.LoginFragment;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.MyFragment;
import com.galvilor.ServiceOfHunanGov.activity.matters.Run;
import com.webank.mbank.ocr.ui.IDCardEditActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OcrActivityTest {

    /** Before the application builds its OkHttpClient, so that it trusts the server's HTTPS certificate. */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Before
    public void reset() {
        StubServer.reset();
    }

    static SharedPreferences prefs() {
        // The "config" preferences hold both the login flag polled during login and the
        // userMessage JSON read by storedLevel.
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /** The seed natural person logs in through the 我的 tab; returns that tab. */
    static MyFragment loggedIn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Index 3 is the tab with the user's name. Tapping the name while logged out starts
        // LoginActivity, and that intent is picked up next.
        MyFragment my = (MyFragment) home.fragments.get(3);
        my.myName.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // The login screen's first fragment is the account-and-password page.
        LoginFragment page = (LoginFragment) login.getSupportFragmentManager().getFragments().get(0);
        page.etAccount.setText("430102199001011234");
        page.etPasswrod.setText("abc123");
        page.rootView.findViewById(R.id.login).performClick();
        // Login is asynchronous, so the test polls until the flag is written.
        Run.until(() -> prefs().getBoolean("userIsLogin", false));
        // The home activity is not resumed again here, so onResume is called by hand to make the
        // tab reread the login state.
        my.onResume();
        return my;
    }

    /** Taps the view, and starts the activity it opened. */
    static <T extends android.app.Activity> T open(android.view.View view, android.app.Activity from, Class<T> type) {
        view.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The target class is checked before building, so a wrong route fails with a clear message
        // instead of a broken activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** 四级认证: the sign, the OCR SDK's login, then its card screen, where the card's name and number are entered. */
    static void check(OcrActivity ocr, String name, String number) {
        ocr.findViewById(R.id.ocrGrade4).performClick();
        // The click goes through signing and the SDK's login before the card screen is started.
        // Peek leaves the intent queued, so the get below still reads it.
        Run.until(() -> shadowOf(ocr).peekNextStartedActivity() != null);
        Intent intent = shadowOf(ocr).getNextStartedActivity();
        assertEquals(IDCardEditActivity.class.getName(), intent.getComponent().getClassName());
        IDCardEditActivity card = Robolectric.buildActivity(IDCardEditActivity.class, intent).setup().get();
        card.nameInput.setText(name);
        card.numberInput.setText(number);
        card.confirmButton.performClick();
    }

    static String storedLevel() throws Exception {
        // Call this only after login: with no userMessage stored, the empty default makes the
        // JSONObject constructor throw. A missing authLevel yields "".
        return new JSONObject(prefs().getString("userMessage", "")).getJSONObject("personal").optString("authLevel");
    }

    /** From the 我的 tab: the card matches the account, the face check passes, 四级 is stored and shown. */
    @Test
    public void matchingCardPassesTheCheckAndRaisesTheLevel() throws Exception {
        MyFragment my = loggedIn();
        OcrActivity ocr = open(my.rootView.findViewById(R.id.myRealPeople), my.getActivity(), OcrActivity.class);
        check(ocr, "演示用户", "430102199001011234");
        Wait.toast("实人认证成功");
        // The stored value "2" is what UserActivity shows as 四级, as the next assertion checks.
        assertEquals("2", storedLevel());
        UserActivity user = open(my.myName, my.getActivity(), UserActivity.class);
        assertEquals("四级", user.userAuthLevel.getDetailText().toString());
    }

    /** From UserActivity: a card that is not the account holder's is refused by the compare, nothing is raised. */
    @Test
    public void cardOfAnotherPersonIsRefused() throws Exception {
        MyFragment my = loggedIn();
        UserActivity user = open(my.myName, my.getActivity(), UserActivity.class);
        // Before the check, the account shows 三级.
        assertEquals("三级", user.userAuthLevel.getDetailText().toString());
        // Tapping the level row itself is the second way into OcrActivity.
        OcrActivity ocr = open(user.userAuthLevel, user, OcrActivity.class);
        check(ocr, "张三", "430102198001015678");
        Wait.toast("姓名或身份证号与账户信息不一致");
        // Idling the main looper runs any queued work, so a late write of the level would show up
        // before the check below.
        shadowOf(getMainLooper()).idle();
        assertEquals("", storedLevel());
        // UserActivity is reopened from the tab so the label is read afresh from storage.
        user = open(my.myName, my.getActivity(), UserActivity.class);
        assertEquals("三级", user.userAuthLevel.getDetailText().toString());
    }
}
