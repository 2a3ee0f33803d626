/*
 * Robolectric tests of the "my cases" screen against a local stub server. Each test writes a login
 * into preferences with Run.login, builds the activity, and then runs the main looper until the
 * server's reply has filled the list. The first test follows a row tap into the detail screen by
 * building that screen from the Intent the tap started. The second test checks that the other seed
 * account gets no rows.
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
public class MatterMyActivityTest {

    /**
     * Runs before every test and starts the stub server, then resets it, so the expected names and
     * counts below rest on the server's seed data.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /**
     * setup() takes the activity through create, start and resume, and the list request is sent
     * during that. Callers must wait with until or settle before they read its views.
     */
    static MatterMyActivity mine() {
        return Robolectric.buildActivity(MatterMyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatterMyActivity.class)).setup().get();
    }

    /** The user's cases are listed with their state, and a case opens its detail with the applicant. */
    @Test
    public void myCasesOpenTheirDetail() {
        login(PERSON);
        MatterMyActivity mine = mine();
        // Rows arrive asynchronously. Waiting for two laid-out children matters because texts
        // reads only the rows that are shown, joined with "|".
        until(() -> mine.recyclerView.getChildCount() == 2);
        assertEquals("户口迁入登记|养老保险关系转移", texts(mine.recyclerView, R.id.myMatterName));
        assertEquals("审核中|已办结", texts(mine.recyclerView, R.id.myMatterState));

        // tapRow returns the Intent the tap started, not a running screen. The detail activity is
        // built from it next, so the instanceCode extra is what the detail request uses.
        Intent detail = tapRow(mine, mine.recyclerView, 0);
        assertEquals(MatterInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("HN2020020001", detail.getStringExtra("instanceCode"));
        MatterInfoActivity info = Robolectric.buildActivity(MatterInfoActivity.class, detail).setup().get();
        // A matching name label shows that the detail reply has been applied. Once it matches, the
        // other labels are asserted without any further waiting.
        until(() -> info.matterName.getText().toString().equals("事项名称：户口迁入登记"));
        assertEquals("办件编号：HN2020020001", info.matterCode.getText().toString());
        assertEquals("申请人姓名：演示用户", info.proposerNname.getText().toString());
        assertEquals("证件号码：430102199001011234", info.proposerIdNumber.getText().toString());
    }

    /** Another user's cases are not listed. */
    @Test
    public void anotherUserHasNoneOfTheseCases() {
        login(COMPANY);
        MatterMyActivity mine = mine();
        // An empty list gives no condition to wait on, so settle runs the looper for a fixed while
        // and the data list is checked instead of the views.
        settle();
        assertTrue(mine.matterList.isEmpty());
    }
}
