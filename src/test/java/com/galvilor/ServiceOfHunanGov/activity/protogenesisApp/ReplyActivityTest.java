/*
 * Follows a complaint from posting to its reply thread. After the shared login a complaint is
 * published, and the complaint list loads it. A row tap starts the thread screen, which is built
 * from the captured intent and sent a reply. Run.until polls for each server round trip, and the
 * looper is idled after the test so queued click work runs.
 */
package com.galvilor.ServiceOfHunanGov.activity.protogenesisApp;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.matters.Run;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReplyActivityTest {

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

    /** Job: tapping a listed complaint opens its thread; a reply sent there appears in the thread. */
    @Test
    public void replyAppearsInTheComplaintsThread() {
        Steps.login();
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        publish.editTextList.get(0).setText("噪音扰民");
        publish.editTextList.get(1).setText("夜间施工噪音很大");
        publish.publishBtSubmit.performClick();
        // The publish screen finishing is the sign that the server took the complaint, so the list
        // built next has exactly one entry.
        Run.until(publish::isFinishing);

        ComplaintActivity list = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        Run.until(() -> list.complaintList.size() == 1 && list.recyclerView.getChildCount() > 0);
        list.recyclerView.getChildAt(0).performClick();
        // peek leaves the intent in place, so polling on it does not consume what
        // getNextStartedActivity reads next.
        Run.until(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ReplyActivity.class.getName(), intent.getComponent().getClassName());

        // Building from the captured intent gives the thread screen what the list's tap put in it,
        // so it opens on the tapped complaint.
        ReplyActivity thread = Robolectric.buildActivity(ReplyActivity.class, intent).setup().get();
        // The title sits at index 1 of textViewList and the content at index 0.
        assertEquals("噪音扰民", thread.textViewList.get(1).getText().toString());
        assertEquals("夜间施工噪音很大", thread.textViewList.get(0).getText().toString());
        Run.until(() -> thread.adapter != null);
        thread.replyEtMsg.setText("请尽快处理");
        thread.findViewById(R.id.replySendMsg).performClick();
        Run.until(() -> thread.replyList.size() == 1 && thread.replyRecyclerView.getChildCount() > 0);
        View row = thread.replyRecyclerView.getChildAt(0);
        assertEquals("请尽快处理", ((TextView) row.findViewById(R.id.replyContent)).getText().toString());
        assertEquals("演示用户", ((TextView) row.findViewById(R.id.replyName)).getText().toString());
        assertEquals("", thread.replyEtMsg.getText().toString());
    }
}
