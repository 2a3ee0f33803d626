/*
 * Checks the consulting screen end to end against the stub server under Robolectric. The shared
 * login step runs first, then the screen is built and a question is typed and sent, and Run.until
 * polls until the reply list and its RecyclerView show it. Each test starts and resets the server
 * before it runs and idles the main looper after it.
 */
package com.galvilor.ServiceOfHunanGov.activity.protogenesisApp;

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
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConsultingActivityTest {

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

    /** Job: a question sent on the consulting screen appears in its list, and the send button waits its 5 s. */
    @Test
    public void questionAppearsInTheConsultingList() {
        Steps.login();
        ConsultingActivity consult = Robolectric.buildActivity(ConsultingActivity.class).setup().get();
        // The adapter only exists once the screen's first load is done, so the empty-list
        // background is checked after it.
        Run.until(() -> consult.adapter != null);
        assertEquals(View.VISIBLE, consult.consulttBg.getVisibility());

        consult.consult_EtMsg.setText("社保卡丢失如何补办？");
        consult.consult_SendMsg.performClick();
        // Idling runs the work the click queued before the button's state is read.
        shadowOf(getMainLooper()).idle();
        assertFalse(consult.consult_SendMsg.isClickable());
        // The wait covers both the data and a laid-out row, because the row is read right after.
        Run.until(() -> consult.replyList.size() == 1 && consult.consultRecyclerView.getChildCount() > 0);
        View row = consult.consultRecyclerView.getChildAt(0);
        assertEquals("社保卡丢失如何补办？", ((TextView) row.findViewById(R.id.replyContent)).getText().toString());
        assertEquals(View.GONE, consult.consulttBg.getVisibility());
        assertEquals("", consult.consult_EtMsg.getText().toString());
    }
}
