/*
 * Robolectric tests for the home address screen. They reach it from the profile screen, which is
 * opened from the 我的 tab of a logged-in home. The login helpers come from `LoginActivityTest`.
 * `wheels` collects the province, city and district pickers from the view tree, and `tapNextItem`
 * moves one of them one row with a synthetic tap. The main test checks three things: the address
 * stored in the "userMessage" preference, the screen reopened with saved values, and, after a
 * logout and a fresh login, that the server returns what was last saved.
 */
package com.galvilor.ServiceOfHunanGov.activity.account;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.fragment.LoginFragment;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.activity.matters.Run;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.loggedIn;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.logOut;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.openLogin;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.prefs;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.submit;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.tapMy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @Before
    public void server() {
        Wait.fresh();
    }

    /**
     * Walks the view tree depth first and adds only WheelViews that are shown, in tree order. A
     * WheelView that is not shown is never added.
     */
    static void wheels(View view, List<WheelView> found) {
        if (view instanceof WheelView && view.isShown()) {
            found.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Taps the item just below a wheel's centre line, which scrolls it to the centre (7 rows show). */
    static void tapNextItem(WheelView wheel) {
        long time = SystemClock.uptimeMillis();
        // With 7 rows visible, one row is height/7 tall, so y falls one row below the centre. For
        // example, a 700-pixel wheel gives y = 350 + 100 = 450.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f + wheel.getHeight() / 7f;
        // Down and up at the same point 50 ms apart form a tap, not a drag, so the wheel moves by
        // exactly one row.
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Advancing the main looper one second lets the wheel's scroll finish before the selection
        // is read or confirmed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static AddressActivity openAddress(HomeActivity home) {
        // tapMy returns the Intent the 我的 tab started for its name row; building UserActivity from
        // it mirrors the real launch.
        UserActivity user = Robolectric.buildActivity(UserActivity.class, tapMy(home, R.id.myName)).setup().get();
        Wait.tap(user.userAddress);
        // The address screen is built from whatever Intent the profile started after its address
        // row was tapped.
        return Robolectric.buildActivity(AddressActivity.class, shadowOf(user).getNextStartedActivity()).setup().get();
    }

    /** Province, city and district from the picker plus a detail are saved and shown again. */
    @Test
    public void homeAddressPickedAndSaved() throws Exception {
        ActivityController<HomeActivity> controller = loggedIn();
        AddressActivity address = openAddress(controller.get());
        // Tapping the region row opens the picker whose wheels are searched below.
        Wait.tap(address.findViewById(R.id.suozaidiqu));
        List<WheelView> found = new ArrayList<>();
        wheels(address.getWindow().getDecorView(), found);
        // Exactly three visible wheels are expected: province, city and district.
        assertEquals(3, found.size());
        // Only the city wheel is moved; the district shown afterwards is whatever the picker
        // selects with that city.
        tapNextItem(found.get(1));
        Wait.tapText(address.getWindow().getDecorView(), "确定");
        // The screen shows the three names on separate lines, while storage joins them with "-"
        // and appends the detail.
        assertEquals("湖南省\n株洲市\n荷塘区", address.addressTv.getText().toString());
        address.detailedAddress.setText("建设路1号");
        Wait.tap(address.addressSave);
        Wait.toast("保存成功");
        assertTrue(address.isFinishing());
        // The saved address is read from the "personal" object inside the userMessage JSON kept in
        // preferences.
        String stored = new JSONObject(prefs().getString("userMessage", "")).getJSONObject("personal").getString("homeAddress");
        assertEquals("湖南省-株洲市-荷塘区-建设路1号", stored);

        // Reopening shows both the picked region and the detail, so the screen reads back what it
        // saved.
        AddressActivity again = openAddress(controller.get());
        assertEquals("湖南省\n株洲市\n荷塘区", again.addressTv.getText().toString());
        assertEquals("建设路1号", again.detailedAddress.getText().toString());
        // only the detail changes: the picked ids are sent again, not wiped
        again.detailedAddress.setText("建设路2号");
        Wait.tap(again.addressSave);
        Wait.toast("保存成功");
        // the server keeps it: a new login brings it back
        logOut(controller);
        LoginFragment page = openLogin(controller.get(), 0);
        submit(page, "430102199001011234", "abc123");
        Run.until(() -> prefs().getBoolean("userIsLogin", false));
        // A fresh login replaces userMessage with the server's copy, so these values prove the
        // server kept the second save.
        JSONObject personal = new JSONObject(prefs().getString("userMessage", "")).getJSONObject("personal");
        assertEquals("湖南省-株洲市-荷塘区-建设路2号", personal.getString("homeAddress"));
        // The three region ids are joined with "-" in the same province-city-district order as the
        // names.
        assertEquals("430000-430200-430202", personal.getString("homeAddressIds"));
    }

    @Test
    public void emptyDetailIsRefused() {
        AddressActivity address = openAddress(loggedIn().get());
        // Whitespace-only text counts as empty.
        address.detailedAddress.setText("  ");
        Wait.tap(address.addressSave);
        // The refusal toast is read straight after the tap, not waited for.
        assertEquals("请输入详细地址", Run.toast());
        assertFalse(address.isFinishing());
    }
}
