/*
 * Tests of the browsing-history screen. view() opens a matter's guide through
 * MatterGuideActivityTest.open, lets its requests run and finishes it, and that is how a view is
 * recorded for whoever is logged in. Each test arranges views and logins in a set order, then
 * builds the record screen and compares its approves list with the expected order and owner.
 */
package com.galvilor.ServiceOfHunanGov.activity.matters;

import android.content.Intent;

import com.galvilor.ServiceOfHunanGov.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.COMPANY;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.PERSON;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.login;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.settle;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.tapRow;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.texts;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MatterRecordActivityTest {

    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    static void view(String id) {
        // Opening the guide is what records the visit. Calling settle before finish gives the
        // guide's requests time to run while the screen is still alive.
        MatterGuideActivity guide = MatterGuideActivityTest.open(id);
        settle();
        guide.finish();
    }

    static MatterRecordActivity record() {
        return Robolectric.buildActivity(MatterRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatterRecordActivity.class)).setup().get();
    }

    /** The matters the user viewed are listed newest first, a matter viewed again moves to the top, and a row opens its guide. */
    @Test
    public void historyListsTheViewedMattersNewestFirst() {
        login(PERSON);
        // Viewing m1, m4, m2 and then m1 again leaves three distinct matters, and the repeat puts
        // m1 first. The expected order is m1, m2, m4, so m2 sits at index 1 and m4 at index 2.
        view("m1");
        view("m4");
        view("m2");
        view("m1");

        MatterRecordActivity record = record();
        until(() -> record.approves.size() == 3);
        assertEquals("养老保险关系转移", record.approves.get(1).getApproveName());
        assertEquals("企业设立登记", record.approves.get(2).getApproveName());
        // startsWith is used because texts sees only the laid-out rows, and the third row may not
        // be shown yet.
        until(() -> texts(record.recyclerView, R.id.matterTitle).startsWith("户口迁入登记|养老保险关系转移"));
        // Scrolling first lays out row 2, so tapRow can find its view by position.
        record.recyclerView.scrollToPosition(2);
        Intent guide = tapRow(record, record.recyclerView, 2);
        assertEquals(MatterGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("m4", guide.getStringExtra("id"));
    }

    /** One user's history is not another's; nothing is recorded while logged out. */
    @Test
    public void historyIsPerUserAndNotKeptLoggedOut() {
        // This view happens before any login, so it must show up in neither account's history.
        view("m3");
        login(COMPANY);
        view("m4");
        login(PERSON);
        MatterRecordActivity record = record();
        // PERSON viewed nothing while logged in, so the list must still be empty after the fixed
        // settle.
        settle();
        assertTrue(record.approves.isEmpty());
        login(COMPANY);
        MatterRecordActivity company = record();
        // COMPANY viewed only m4 while logged in, which gives exactly one entry.
        until(() -> company.approves.size() == 1);
        assertEquals("企业设立登记", company.approves.get(0).getApproveName());
    }
}
