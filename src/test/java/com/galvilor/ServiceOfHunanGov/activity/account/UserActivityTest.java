/*
 * Checks the profile screen reached from the 我的 tab of a logged-in HomeActivity. The rows show the
 * seed user, and the gesture-login switch runs through GestureActivity, whose result returnResult
 * hands back to UserActivity. That result sets the switch and the isGestureLogin and
 * gesturePassword preferences, and a tap on the row undoes both.
 */
package com.galvilor.ServiceOfHunanGov.activity.account;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.galvilor.ServiceOfHunanGov.activity.account.GestureActivityTest.gestureFor;
import static com.galvilor.ServiceOfHunanGov.activity.account.GestureActivityTest.returnResult;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.loggedIn;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.prefs;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.press;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.tapMy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {

    @Before
    public void server() {
        // Resets StubServer and the static click state, so the seed user logs in with neither
        // gesture nor fingerprint set.
        Wait.fresh();
    }

    /** The profile opened from the 我的 tab shows the stored user and the login switches. */
    @Test
    public void profileShowsTheStoredUser() {
        HomeActivity home = loggedIn().get();
        // tapMy taps the name row and returns the intent it started, and the profile is built from
        // that intent.
        UserActivity user = Robolectric.buildActivity(UserActivity.class, tapMy(home, R.id.myName)).setup().get();
        assertEquals("演示用户", user.userName.getDetailText().toString());
        assertEquals("居民身份证", user.userIDType.getDetailText().toString());
        assertEquals("430102199001011234", user.userIDNumber.getDetailText().toString());
        assertEquals("13800000001", user.userPhone.getDetailText().toString());
        assertEquals("三级", user.userAuthLevel.getDetailText().toString());
        assertFalse(user.userFingerprint.getSwitch().isChecked());
        assertFalse(user.userGesture.getSwitch().isChecked());
    }

    @Test
    public void gestureSwitchTurnsBackOffWhenNotSetAndClearsThePatternWhenOff() {
        HomeActivity home = loggedIn().get();
        UserActivity user = Robolectric.buildActivity(UserActivity.class, tapMy(home, R.id.myName)).setup().get();
        // leaving the gesture screen without drawing turns the switch back off
        press(user.userGesture.getSwitch());
        GestureActivity gesture = gestureFor(user);
        gesture.onBackPressed();
        returnResult(user, gesture);
        assertFalse(user.userGesture.getSwitch().isChecked());
        // With true as the default, this passes only if false is actually stored.
        assertFalse(prefs().getBoolean("isGestureLogin", true));

        press(user.userGesture.getSwitch());
        gesture = gestureFor(user);
        // The same pattern is drawn twice, once to set it and once to confirm it; cells 3, 4 and 5
        // are stored as the string 345.
        GestureActivityTest.draw(gesture.patternLockerView, 3, 4, 5);
        GestureActivityTest.draw(gesture.patternLockerView, 3, 4, 5);
        returnResult(user, gesture);
        assertTrue(user.userGesture.getSwitch().isChecked());
        assertEquals("345", prefs().getString("gesturePassword", ""));
        // a tap on the row of a gesture switched on here turns it off, as the switch does
        user.userGesture.performClick();
        assertFalse(user.userGesture.getSwitch().isChecked());
        assertFalse(prefs().getBoolean("isGestureLogin", true));
        // With null as the default, the empty string shows the pattern key is kept and emptied,
        // not removed.
        assertEquals("", prefs().getString("gesturePassword", null));
    }
}
