/*
 * Tests of the message-history screen against the stub server. Messages are added with
 * StubServer.publish on a per-user topic, with each JSON body Base64-encoded by b64. The login is
 * written straight into preferences through CommonUtils, and the activity then loads its pages
 * from the server. The tests cover newest-first order, pages of ten with load-more, filtering by
 * user, and the toast shown when nobody is logged in.
 */
package com.galvilor.ServiceOfHunanGov.activity.message;

import android.app.Application;
import android.widget.TextView;

import com.galvilor.ServiceOfHunanGov.R;

import e.t.CommonUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.galvilor.ServiceOfHunanGov.activity.MainActivityTest.b64;
import static com.galvilor.ServiceOfHunanGov.activity.MainActivityTest.waitFor;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @After
    public void tearDown() {
        // The server is reset again after each test because the paging test publishes extra
        // messages into it.
        StubServer.reset();
    }

    /** The logged-in user's message history, newest first. */
    @Test
    public void historyShowsMessagesNewestFirst() {
        login("10001");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Nothing is published in this test, so the three messages are the seed data for 10001.
        waitFor(() -> messages.messages.size() == 3);
        // the list lays out and animates its rows
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // total is the count the server reports, separate from the number of rows loaded so far.
        assertEquals(3, messages.total);
        assertEquals("政策速递", title(messages, 0));
        assertEquals("系统通知", messages.messages.get(2).getTitle());
    }

    /** Pages of ten, the next loaded at the list's end; another user's messages stay out. */
    @Test
    public void historyLoadsNextPageAndOnlyOwnMessages() {
        // Nine messages published here plus the three seed messages give twelve for 10001. The
        // single message on 10002's topic must not count toward that.
        for (int i = 1; i <= 9; i++) {
            StubServer.publish("topic/user/10001", b64("{\"title\":\"办件提醒" + i + "\",\"message\":\"第" + i + "条\"}"));
        }
        StubServer.publish("topic/user/10002", b64("{\"title\":\"他人消息\",\"message\":\"不应显示\"}"));
        login("10001");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The first page holds ten of the twelve, so total already reads 12 while messages has
        // only 10.
        waitFor(() -> messages.messages.size() == 10);
        assertEquals(12, messages.total);
        // Scrolling to the last row starts load-more. The second page adds the remaining two,
        // which makes twelve rows and pageIndex 2. The seed message 系统通知 ends up last, which
        // matches newest-first order.
        messages.recyclerView.scrollToPosition(messages.adapter.getItemCount() - 1);
        waitFor(() -> messages.messages.size() == 12);
        assertEquals(2, messages.pageIndex);
        assertEquals("系统通知", messages.messages.get(11).getTitle());
        for (int i = 0; i < messages.messages.size(); i++) {
            assertTrue(!"他人消息".equals(messages.messages.get(i).getTitle()));
        }
    }

    /** Without a login the server refuses the history, and the refusal is shown. */
    @Test
    public void historyWithoutLoginShowsRefusal() {
        // No login is written here, so the history request goes out logged out and the server's
        // refusal comes back as a toast.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请先登录", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastTitle)).getText().toString());
        assertEquals(0, messages.messages.size());
    }

    /**
     * Unlike Run.login, this writes only userId and userIsLogin and sets no userType.
     */
    private static void login(String userId) {
        Application app = RuntimeEnvironment.getApplication();
        CommonUtils.putPreference(app, "userId", userId);
        CommonUtils.putPreference(app, "userIsLogin", true);
    }

    /**
     * findViewByPosition finds only rows that are laid out, which is why the caller idles the
     * looper for a second before reading a title.
     */
    private static String title(MessageActivity messages, int row) {
        return ((TextView) messages.recyclerView.getLayoutManager().findViewByPosition(row)
                .findViewById(R.id.msgTitle)).getText().toString();
    }
}
