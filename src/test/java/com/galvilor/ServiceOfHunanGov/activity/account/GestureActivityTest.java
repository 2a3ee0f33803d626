/*
 * Robolectric tests for pattern login. They cover setting a pattern from the profile's switch,
 * then using it on the login page. Both the switch and the login page's gesture button start
 * `GestureActivity` for a result. `gestureFor` builds it from the recorded request, `draw` sends
 * synthetic touches across the 3x3 grid, and `returnResult` passes its result back to the caller.
 * Callers must run `gestureFor` before `returnResult`, because the first only peeks at the request
 * and the second consumes it. Drawing a pattern twice when setting stores it in the
 * "gesturePassword" preference as the dot digits in order.
 */
package com.galvilor.ServiceOfHunanGov.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.fragment.LoginFragment;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.activity.matters.Run;
import com.github.ihsg.patternlocker.PatternLockerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.loggedIn;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.logOut;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.openLogin;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.prefs;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.press;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.tapMy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GestureActivityTest {

    @Before
    public void server() {
        Wait.fresh();
    }

    /** Drags a finger over the 3x3 grid's dots (0..8, row by row). */
    static void draw(PatternLockerView view, int... dots) {
        // The grid is square and centred in the view. For a 900x1200 view, cell = 300, left = 0
        // and top = 150, so dot 5 (row 1, column 2) is touched at (750, 600).
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        float left = (view.getWidth() - cell * 3) / 2f;
        float top = (view.getHeight() - cell * 3) / 2f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // The first dot starts the stroke and later dots extend it. Event times rise by 1 ms
            // each, and an up event at the last dot ends the stroke.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            float x = left + (dots[i] % 3 + 0.5f) * cell;
            float y = top + (dots[i] / 3 + 0.5f) * cell;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action, x, y, 0));
            if (i == dots.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(time, time + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    /** Starts the GestureActivity that this screen asked for, as the system does. */
    static GestureActivity gestureFor(Activity caller) {
        // peek leaves the request queued so returnResult can take the same request afterwards.
        Intent intent = shadowOf(caller).peekNextStartedActivityForResult().intent;
        assertEquals(GestureActivity.class.getName(), intent.getComponent().getClassName());
        // visible() lays out the window, so the pattern view has the width and height that draw
        // needs for its positions.
        return Robolectric.buildActivity(GestureActivity.class, intent).setup().visible().get();
    }

    /** Hands GestureActivity's result back to the screen that started it. */
    static void returnResult(Activity caller, GestureActivity gesture) {
        // Consumes the request that gestureFor peeked at, so the result is paired with the Intent
        // that asked for it.
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        assertTrue(gesture.isFinishing());
        // The caller receives the activity's own result code and result Intent, as the system
        // would deliver them.
        shadowOf(caller).receiveResult(asked.intent, shadowOf(gesture).getResultCode(), shadowOf(gesture).getResultIntent());
    }

    /** A pattern set from the profile's switch logs the stored account in after a logout. */
    @Test
    public void gestureSetInTheProfileLogsIn() {
        ActivityController<HomeActivity> controller = loggedIn();
        HomeActivity home = controller.get();
        UserActivity user = Robolectric.buildActivity(UserActivity.class, tapMy(home, R.id.myName)).setup().get();
        press(user.userGesture.getSwitch());
        // The flag is already set when the switch is pressed, before any pattern is drawn.
        assertTrue(prefs().getBoolean("isGestureLogin", false));
        GestureActivity set = gestureFor(user);
        draw(set.patternLockerView, 0, 1, 2, 5, 8);
        assertEquals("请再次绘制手势密码", set.gesture_tip.getText().toString());
        draw(set.patternLockerView, 0, 1, 2, 5, 8);
        // Dots 0, 1, 2, 5, 8 are stored as the string "01258".
        assertEquals("01258", prefs().getString("gesturePassword", ""));
        returnResult(user, set);
        // After the result is delivered, the switch stays on.
        assertTrue(user.userGesture.getSwitch().isChecked());
        logOut(controller);

        LoginFragment page = openLogin(home, 0);
        Wait.tap(page.rootView.findViewById(R.id.gestureLogin));
        // The login page starts the same activity, here used to check the pattern.
        GestureActivity check = gestureFor(page.getActivity());
        draw(check.patternLockerView, 0, 1, 2, 5, 8);
        returnResult(page.getActivity(), check);
        Run.until(() -> prefs().getBoolean("userIsLogin", false));
        // The user logged in is the stored account's, whose profile name appears in userMessage.
        assertTrue(prefs().getString("userMessage", "").contains("演示用户"));
    }

    @Test
    public void gestureRefusesAnUnsetSwitchAMismatchAndAWrongPattern() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        LoginFragment page = openLogin(controller.get(), 0);
        Wait.tap(page.rootView.findViewById(R.id.gestureLogin));
        // With no pattern switched on, the button only shows a toast and starts nothing.
        assertEquals(page.getString(R.string.txt_no_start_gesture_login), Run.toast());

        // setting: the second drawing differs, so nothing is stored and it starts over
        GestureActivity set = Robolectric.buildActivity(GestureActivity.class).setup().visible().get();
        draw(set.patternLockerView, 0, 4, 8);
        draw(set.patternLockerView, 2, 4, 6);
        assertEquals("与上次绘制不一致，请重新绘制", set.gesture_tip.getText().toString());
        // A mismatched second drawing stores nothing, so the preference stays at its default.
        assertEquals("", prefs().getString("gesturePassword", ""));
        assertFalse(set.isFinishing());

        // logging in: a wrong pattern is refused; the fifth ends the screen without a login
        prefs().edit().putString("gesturePassword", "048").putBoolean("isGestureLogin", true).commit();
        page = openLogin(controller.get(), 0);
        Wait.tap(page.rootView.findViewById(R.id.gestureLogin));
        GestureActivity check = gestureFor(page.getActivity());
        draw(check.patternLockerView, 2, 4, 6);
        // After one wrong pattern, four tries are left.
        assertEquals("手势密码错误，还可以再输入4次", check.gesture_tip.getText().toString());
        // Four more wrong patterns make five in total; returnResult then asserts the screen has
        // finished.
        for (int i = 0; i < 4; i++) {
            draw(check.patternLockerView, 2, 4, 6);
        }
        returnResult(page.getActivity(), check);
        // Draining the looper lets the login page handle the returned result before the flag is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(prefs().getBoolean("userIsLogin", false));
    }
}
