/*
 * Robolectric tests for the web-service screen. Each test builds a service record and lets
 * CommonUtils.openApply launch the screen from a throwaway host activity. It then checks the URL
 * the WebView last loaded, the intents the title bar's menu starts, or the stub server's usage
 * log. Tests that need a user call login(PERSON) before opening, because the appended user
 * parameter and the collect outcome depend on the login state.
 */
package com.galvilor.ServiceOfHunanGov.activity.apply;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.score.ScoreActivity;
import com.galvilor.ServiceOfHunanGov.entity.MicroApply;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import e.t.CommonUtils;
import stubserver.StubServer;

import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.PERSON;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.login;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.openMenu;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.tapMenu;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.texts;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.toast;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyWebActivityTest {

    @Before
    public void server() {
        StubServer.start();
        // Reset follows start in every test, so nothing recorded by an earlier test, such as a
        // favourite or a log entry, leaks into this one.
        StubServer.reset();
    }

    /** The web app as the rule for opening a service starts it (CommonUtils.openApply), for a service with enable "0". */
    static ApplyWebActivity open(String id, String name, String url, String judgeLogin) {
        MicroApply apply = new MicroApply();
        apply.setApplyId(id);
        apply.setApplyName(name);
        apply.setApplyUrl(url);
        // The doc comment ties enable "0" to this screen, and the assertion below fails at once if
        // openApply routes anywhere else.
        apply.setEnable("0");
        apply.setJudgeLogin(judgeLogin);
        // A bare activity is set up only as the host. Its shadow records the intent openApply
        // starts instead of launching it, so the intent can be read back below.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CommonUtils.openApply(apply, host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ApplyWebActivity.class.getName(), intent.getComponent().getClassName());
        // Building the screen with that same intent hands it the extras openApply put there.
        return Robolectric.buildActivity(ApplyWebActivity.class, intent).setup().get();
    }

    static String loaded(ApplyWebActivity web) {
        // The shadow reports the URL the screen asked the WebView to load, with no network
        // involved.
        return shadowOf((android.webkit.WebView) web.webView.getView()).getLastLoadedUrl();
    }

    /** A web service that needs the user opens its address with the user's id; its menu shares it and opens its rating. */
    @Test
    public void webServiceOpensWithTheUsersIdAndSharesAndRates() {
        // The login must come before open, because the user parameter is added when the screen
        // starts.
        login(PERSON);
        ApplyWebActivity web = open("a2", "医保电子凭证", "http://app.portal.example/apply/yibao/index.html", "1");
        assertEquals("医保电子凭证", web.titleBar.titleView.getText().toString());
        // With judgeLogin "1" and a logged-in user, the expected address is the plain address with
        // a uId query parameter appended. Compare the public case below, where the address is
        // untouched.
        assertEquals("http://app.portal.example/apply/yibao/index.html?uId=MTAwMDE=", loaded(web));

        tapMenu(web.titleBar.getMoreTextView(), "分享");
        // Sharing goes through a chooser, and the real SEND intent rides inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the service name, a newline, then the plain address without the uId
        // parameter. Contains allows for more text after it.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("医保电子凭证\nhttp://app.portal.example/apply/yibao/index.html"));

        tapMenu(web.titleBar.getMoreTextView(), "评分");
        Intent rating = shadowOf(web).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), rating.getComponent().getClassName());
        // Rating is keyed by target type "1" and the service's id as the target id.
        assertEquals("1", rating.getStringExtra("targetType"));
        assertEquals("a2", rating.getStringExtra("targetId"));
    }

    /** A web service that does not need the user opens its address as it is; logged out, its menu's collect leads to the login. */
    @Test
    public void publicWebServiceOpensItsPlainAddressAndCollectNeedsALogin() {
        ApplyWebActivity web = open("a4", "违章查询", "http://app.portal.example/apply/weizhang/index.html?city=cs", "0");
        // With judgeLogin "0", the existing query string is kept exactly as given.
        assertEquals("http://app.portal.example/apply/weizhang/index.html?city=cs", loaded(web));
        tapMenu(web.titleBar.getMoreTextView(), "收藏");
        // When logged out, collecting starts LoginActivity instead of sending a request.
        assertEquals(LoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    /** Service: its menu collects the service; opened again, the menu shows it collected. */
    @Test
    public void menuCollectsTheServiceAndShowsItCollected() {
        login(PERSON);
        ApplyWebActivity web = open("a4", "违章查询", "http://app.portal.example/apply/weizhang/index.html", "0");
        tapMenu(web.titleBar.getMoreTextView(), "收藏");
        // Collecting is an asynchronous request, so the test polls until the success toast
        // appears.
        until(() -> "收藏成功".equals(toast()));
        // The menu popup lives in a static field. Dismissing it lets openMenu show a fresh popup
        // built from the now-collected state.
        app.ui.common.PopupHelper.popupWindow.dismiss();
        RecyclerView menu = openMenu(web.titleBar.getMoreTextView());
        // After collecting, the second entry reads as already collected; the other three labels
        // are unchanged.
        until(() -> texts(menu, R.id.popup_home_tv).equals("刷新|已收藏|评分|分享"));
    }

    /** Opening a service reports its use to the usage log, with the user, the service and its address. */
    @Test
    public void openingAServiceReachesTheUsageLog() {
        login(PERSON);
        open("a2", "医保电子凭证", "http://app.portal.example/apply/yibao/index.html", "1");
        // The log entry is written asynchronously, so the test waits for the entry named after the
        // service first.
        until(() -> StubServer.actionLogs().contains("微应用-医保电子凭证"));
        String log = StubServer.actionLogs();
        // The whole log is passed as the failure message, so a miss shows what was actually sent.
        assertTrue(log, log.contains("\"userId\":\"10001\"") && log.contains("\"targetId\":\"a2\"") && log.contains("\"type\":\"3\""));
    }
}
