/*
 * Tests the student record lookup under Robolectric, with the stub server started and reset before
 * each test and the main looper idled after. One test logs in first and checks the found record
 * row by row. The other queries while logged out and is sent to the login screen; it then logs in,
 * resumes the same screen and queries a student the server doesn't know.
 */
package com.galvilor.ServiceOfHunanGov.activity.protogenesisApp;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.matters.Run;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudentActivityTest {

    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /** Runs what the last taps left queued (butterknife re-enables clicks through the main looper). */
    @After
    public void drain() {
        shadowOf(getMainLooper()).idle();
    }

    /** Job: a logged-in user finds a student's record by name and id number. */
    @Test
    public void studentIsFoundByNameAndIdNumber() {
        Steps.login();
        StudentActivity screen = Robolectric.buildActivity(StudentActivity.class).setup().get();
        screen.editTextList.get(0).setText("示例学生");
        screen.editTextList.get(1).setText("43010220020304234X");
        assertEquals(View.VISIBLE, screen.imageButtonList.get(0).getVisibility());
        screen.findViewById(R.id.ImmediatelyQuery).performClick();
        // The seed student's record comes back as ten key and value rows. The wait also needs a
        // laid-out row, since row 0 is read next.
        Run.until(() -> screen.infoList.size() == 10 && screen.recyclerView.getChildCount() > 0);
        View name = screen.recyclerView.getChildAt(0);
        assertEquals("姓名", ((TextView) name.findViewById(R.id.studentKey)).getText().toString());
        assertEquals("示例学生", ((TextView) name.findViewById(R.id.studentInformation)).getText().toString());
        assertEquals("示例职业技术学院", screen.infoList.get(3).get("value"));
        assertEquals(View.GONE, screen.notInformation.getVisibility());
    }

    /** Logged out, the query opens the login screen; back logged in, an unknown student is not found. */
    @Test
    public void queryNeedsLoginAndUnknownStudentIsNotFound() {
        // The controller is kept so the same screen can be paused and resumed after logging in.
        ActivityController<StudentActivity> controller = Robolectric.buildActivity(StudentActivity.class).setup();
        StudentActivity screen = controller.get();
        screen.editTextList.get(0).setText("不存在");
        screen.editTextList.get(1).setText("430102200001010000");
        screen.findViewById(R.id.ImmediatelyQuery).performClick();
        // The started intent is read straight after the click with no polling, so the redirect to
        // login must happen within the click itself.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        Steps.login();
        // Pausing and resuming runs the screen's lifecycle again with the user now logged in, as
        // coming back from the login screen would.
        controller.pause().resume();
        screen.findViewById(R.id.ImmediatelyQuery).performClick();
        // The refusal arrives as a toast after the server answers, so it is polled for.
        Run.until(() -> "未查询到该学生的学籍信息".equals(Run.toast()));
        assertTrue(screen.infoList.isEmpty());
        assertEquals(View.VISIBLE, screen.notInformation.getVisibility());
    }
}
