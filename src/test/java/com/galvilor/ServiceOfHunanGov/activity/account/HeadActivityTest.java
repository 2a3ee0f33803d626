/*
 * Robolectric test for changing the head picture. It picks the fourth built-in head in
 * `HeadActivity` and expects the success toast and "headImgPosition" "3" in the stored user. It
 * then expects both the profile screen and the 我的 tab to show the new head after a pause and
 * resume. Each image is judged by polling until it holds a BitmapDrawable with the expected middle
 * colour. Native graphics mode is on so those bitmaps have real pixels to compare.
 */
package com.galvilor.ServiceOfHunanGov.activity.account;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.MyFragment;
import com.galvilor.ServiceOfHunanGov.activity.matters.Run;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static android.os.Looper.getMainLooper;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.loggedIn;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.prefs;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.tapMy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeadActivityTest {

    @Before
    public void server() {
        Wait.fresh();
    }

    static void waitForColour(ImageView view, int colour) {
        // Polls until both conditions hold, since the image may be loaded after the screen
        // appears.
        Run.until(() -> view.getDrawable() instanceof BitmapDrawable && Run.middleColour(view) == colour);
    }

    /** A built-in head picked in HeadActivity is uploaded and shows in the profile and the 我的 tab. */
    @Test
    public void pickedHeadShowsInProfileAndMyTab() throws Exception {
        ActivityController<HomeActivity> controller = loggedIn();
        HomeActivity home = controller.get();
        ActivityController<UserActivity> userScreen = Robolectric.buildActivity(UserActivity.class, tapMy(home, R.id.myName)).setup();
        UserActivity user = userScreen.get();
        // head1 is the colour expected before the change; head4 is the colour expected after
        // picking position 3, the fourth head.
        int head1 = 0xFF4FC3F7, head4 = 0xFFE57373;
        waitForColour(user.userHead, head1);
        Wait.tap(user.findViewById(R.id.replaceHead));
        // visible() lays out the grid so its view holders exist when one is looked up by adapter
        // position.
        HeadActivity head = Robolectric.buildActivity(HeadActivity.class, shadowOf(user).getNextStartedActivity()).setup().visible().get();
        shadowOf(getMainLooper()).idle();
        Wait.tap(head.recyclerView.findViewHolderForAdapterPosition(3).itemView);
        // Advancing the clock one second lets the upload's follow-up work run before the toast is
        // awaited.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Wait.toast("修改成功");
        assertTrue(head.isFinishing());
        // The stored position is the adapter index, counted from 0.
        assertEquals("3", new JSONObject(prefs().getString("userMessage", "")).getString("headImgPosition"));

        // A pause and resume makes the profile read the head again; it is not updated while
        // paused.
        userScreen.pause().resume();
        waitForColour(user.userHead, head4);
        controller.pause().resume();
        // Index 3 of the home fragments is the 我的 tab, whose head must change too.
        MyFragment my = (MyFragment) home.fragments.get(3);
        waitForColour(my.myHead, head4);
    }
}
