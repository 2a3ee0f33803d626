/*
 * Tests that two entry points open the web screen at the right address: the complaint item on the
 * 我的 tab, and the online-apply item on a matter's guide. loaded() reads the address the WebView
 * last loaded through its Robolectric shadow. StubServer.actionLogs() shows which usage entries
 * the app sent, so the tests can check what was logged and what was not.
 */
package com.galvilor.ServiceOfHunanGov.activity.matters;

import android.content.Intent;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.PERSON;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.home;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.login;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.settle;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.tab;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.tap;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MatterWebActivityTest {

    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    static String loaded(MatterWebActivity web) {
        // webView.getView() is cast to the platform WebView so that its shadow can report the last
        // loaded URL.
        return shadowOf((android.webkit.WebView) web.webView.getView()).getLastLoadedUrl();
    }

    /** The 我的 tab's 咨询投诉 opens the complaint page, without a login. */
    @Test
    public void complaintPageOpensFromTheMyTab() {
        // No login is written in this test, so the complaint page must open for a logged-out user.
        HomeActivity home = home();
        MyFragment my = tab(home, "我的");
        Intent intent = tap(home, my.rootView.findViewById(R.id.myComplaint));
        assertEquals(MatterWebActivity.class.getName(), intent.getComponent().getClassName());
        MatterWebActivity web = Robolectric.buildActivity(MatterWebActivity.class, intent).setup().get();
        assertEquals("http://service-portal.example/validatelogon/personalcenternew/jsp/complaintadd.jsp", loaded(web));
        // settle gives any usage-log request time to reach the server, so the absence checked next
        // is not just a request still in flight.
        settle();
        assertFalse(StubServer.actionLogs().contains("complaintadd"));
    }

    /** A matter applied for online opens its address and reports it to the usage log as a matter. */
    @Test
    public void onlineApplicationOpensTheMattersAddressAndIsLogged() {
        login(PERSON);
        MatterGuideActivity guide = MatterGuideActivityTest.open("m4");
        // Entry 8 of the guide's textViewList is the online-apply item, as the web address it
        // starts confirms.
        Intent intent = tap(guide, guide.textViewList.get(8));
        MatterWebActivity web = Robolectric.buildActivity(MatterWebActivity.class, intent).setup().get();
        assertEquals("http://app.portal.example/matter/m4/apply.html", loaded(web));
        // The log entry reaches the server from a network thread, so the test waits for it. The
        // check after it needs a targetType of "2" together with the guide entry that opening m4's
        // guide produced.
        until(() -> StubServer.actionLogs().contains("事项在线办理-m4"));
        String log = StubServer.actionLogs();
        assertTrue(log, log.contains("\"targetType\":\"2\"") && log.contains("办事指南-企业设立登记"));
    }
}
