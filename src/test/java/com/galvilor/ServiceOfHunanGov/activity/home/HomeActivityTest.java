/*
 * Tests the home screen's server-driven bottom bar and its push notifications. setUp clears
 * DbManager's session fields so each test's HomeActivity builds its own database session. The tab
 * test starts the activity twice: the first start fetches and stores the navigation rows, and the
 * second builds its tabs from them. The notification tests wait for the subscribe log line,
 * publish through the stub server, and read what the NotificationManager shadow recorded.
 */
package com.galvilor.ServiceOfHunanGov.activity.home;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.RichTextFragment;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.WebFragment;
import com.galvilor.ServiceOfHunanGov.entity.SysNavigation;

import app.common.DbManager;
import e.t.CommonUtils;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

import static com.galvilor.ServiceOfHunanGov.activity.MainActivityTest.b64;
import static com.galvilor.ServiceOfHunanGov.activity.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        // Clearing both fields of the shared DbManager stops a session built in an earlier test
        // from being reused.
        DbManager.instance.daoSession = null;
        DbManager.instance.daoMaster = null;
    }

    @After
    public void tearDown() {
        StubServer.reset();
    }

    /**
     * The server's tabs are stored and rebuild the bottom bar at the next start: display type 1 shows
     * RichTextFragment with its apiHref content, type 2 WebFragment with its linkHref, type 3 the built-in page.
     */
    @Test
    public void serverTabsRebuildBottomBar() {
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first start only stores the tabs. The bar is rebuilt from them at the next start, so
        // the test waits for all six stored rows.
        waitFor(() -> first.daoSession.loadAll(SysNavigation.class).size() == 6);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(6, home.tabLayout.getTabCount());
        // Indexes 4 and 5 are the server-defined tabs, after the built-in ones.
        assertEquals("公告", tabTitle(home, 4));
        assertEquals("专题", tabTitle(home, 5));
        RichTextFragment rich = (RichTextFragment) home.fragments.get(4);
        // The rich-text tab fetches its content asynchronously from apiHref.
        waitFor(() -> "关于社保系统升级维护的通知".equals(rich.title.getText().toString()));
        assertTrue(rich.content.getText().length() > 0);
        WebFragment web = (WebFragment) home.fragments.get(5);
        assertEquals("专题", web.epidemicTitle.getText().toString());
        android.webkit.WebView page = (android.webkit.WebView) web.webView.getView();
        assertEquals("http://app.portal.example/topic/spring.html", shadowOf(page).getLastLoadedUrl());
        // a link the page opens in a new window loads in the tab, a local file does not
        android.webkit.WebView.WebViewTransport transport = page.new WebViewTransport();
        shadowOf(page).getWebChromeClient().onCreateWindow(page, false, true,
                Message.obtain(new Handler(Looper.getMainLooper()), 0, transport));
        shadowOf(Looper.getMainLooper()).idle();
        android.webkit.WebView popup = transport.getWebView();
        // The popup's client forwards an http link to the tab's page instead of keeping it.
        shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, "http://app.portal.example/topic/summer.html");
        assertEquals("http://app.portal.example/topic/summer.html", shadowOf(page).getLastLoadedUrl());
        // A file URL is not forwarded, so the last loaded URL is still the summer page.
        shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, "file:///data/data/com.galvilor.ServiceOfHunanGov/shared_prefs/app.xml");
        assertEquals("http://app.portal.example/topic/summer.html", shadowOf(page).getLastLoadedUrl());
        home.tabLayout.getTabAt(5).select();
        assertEquals(5, home.viewPager.getCurrentItem());
    }

    /** HomeActivity subscribes to topic/all over MQTT; a published message shows a notification. */
    @Test
    public void publishedMessageShowsNotification() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitForSubscription(home);
        // The payload is JSON with title and message, passed through b64 before publishing.
        StubServer.publish("topic/all", b64("{\"title\":\"系统通知\",\"message\":\"办事指南已更新\"}"));
        waitFor(() -> notifications().size() > 0);
        // Notifications use a custom layout, so the remote view is inflated to read its texts.
        View shown = notifications().get(0).contentView.apply(RuntimeEnvironment.getApplication(), null);
        assertEquals("系统通知", ((TextView) shown.findViewById(R.id.notificationTitle)).getText().toString());
        assertEquals("办事指南已更新", ((TextView) shown.findViewById(R.id.notificationContent)).getText().toString());
    }

    /** A logged-in user's own topic is topic/user/&lt;userId&gt;, and messages there are shown too. */
    @Test
    public void loggedInUserGetsMessagesOnOwnTopic() {
        Application app = RuntimeEnvironment.getApplication();
        CommonUtils.putPreference(app, "userId", "10001");
        CommonUtils.putPreference(app, "userIsLogin", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The user topic is built from the stored userId before any message arrives.
        assertEquals("topic/user/10001", home.topic);
        waitForSubscription(home);
        StubServer.publish("topic/user/10001", b64("{\"title\":\"办件提醒\",\"message\":\"您的办件已受理\"}"));
        waitFor(() -> notifications().size() > 0);
        View shown = notifications().get(0).contentView.apply(RuntimeEnvironment.getApplication(), null);
        assertEquals("办件提醒", ((TextView) shown.findViewById(R.id.notificationTitle)).getText().toString());
    }

    /**
     * A successful subscription shows only as a log line under the activity's tag. A message
     * published earlier could be missed.
     */
    private static void waitForSubscription(HomeActivity home) {
        waitFor(() -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(home.tag)) {
                if ("subscribe success".equals(item.msg)) {
                    return true;
                }
            }
            return false;
        });
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    private static String tabTitle(HomeActivity home, int index) {
        // Tabs use a custom view, and the title is the text inside it.
        return ((TextView) home.tabLayout.getTabAt(index).getCustomView().findViewById(R.id.tabTitle)).getText().toString();
    }
}
