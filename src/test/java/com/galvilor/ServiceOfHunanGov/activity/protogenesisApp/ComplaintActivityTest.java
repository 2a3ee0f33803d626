/*
 * Tests of the complaint list and publish screens. Steps.login writes a login, and the list is
 * built through an ActivityController so that it can later be paused and resumed. Publishing
 * happens in a PublishActivity built from the Intent the list's 我要投诉 button starts. The second
 * test checks the empty-title check, which runs before any request, and the publish refused while
 * logged out.
 */
package com.galvilor.ServiceOfHunanGov.activity.protogenesisApp;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.matters.Run;

import java.time.Duration;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComplaintActivityTest {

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

    /** Job: a complaint published through 我要投诉 is listed when the list screen comes back. */
    @Test
    public void publishedComplaintIsListed() {
        Steps.login();
        // The controller is kept so that pause().resume() can later take the list through leaving
        // and returning to the front.
        ActivityController<ComplaintActivity> controller = Robolectric.buildActivity(ComplaintActivity.class).setup();
        ComplaintActivity list = controller.get();
        // A set adapter shows that the first list reply has been applied. With no complaints yet,
        // the empty background is visible.
        Run.until(() -> list.adapter != null);
        assertEquals(View.VISIBLE, list.complaintNullBg.getVisibility());

        list.findViewById(R.id.IHaveAComplaint).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), intent.getComponent().getClassName());
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        publish.editTextList.get(0).setText("路灯不亮");
        publish.editTextList.get(1).setText("小区门口的路灯坏了一个月");
        publish.publishBtSubmit.performClick();
        // The publish screen finishing is the sign that the server accepted the complaint. The
        // success toast is then read at once.
        Run.until(publish::isFinishing);
        assertEquals("发布成功", Run.toast());

        // Idling first runs the work the publish left on the main looper. The pause and resume
        // that follow stand for the list coming back, and the list is then expected to show the
        // new complaint with zero replies.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.pause().resume();
        Run.until(() -> list.complaintList.size() == 1 && list.recyclerView.getChildCount() > 0);
        View row = list.recyclerView.getChildAt(0);
        assertEquals("路灯不亮", ((TextView) row.findViewById(R.id.complaintTitle)).getText().toString());
        assertEquals("回复 0", ((TextView) row.findViewById(R.id.complaintReplyNum)).getText().toString());
        assertEquals(View.GONE, list.complaintNullBg.getVisibility());
    }

    /** An empty title stops the submit on the screen; logged out, the server refuses and the button works again. */
    @Test
    public void emptyTitleStopsAndLoggedOutComplaintIsRefused() {
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        publish.editTextList.get(1).setText("内容");
        // The empty-title check shows its toast during the click itself, so no wait is needed. The
        // idle afterwards runs butterknife's queued re-enable so that the next click is not
        // dropped.
        publish.publishBtSubmit.performClick();
        assertEquals("请输入投诉标题", Run.toast());
        shadowOf(getMainLooper()).idle();

        publish.editTextList.get(0).setText("标题");
        publish.publishBtSubmit.performClick();
        // The button stops being clickable while the request is pending. After the refusal it is
        // clickable again, and the screen stays open.
        assertFalse(publish.publishBtSubmit.isClickable());
        Run.until(() -> "请先登录".equals(Run.toast()));
        assertTrue(publish.publishBtSubmit.isClickable());
        assertFalse(publish.isFinishing());
    }
}
