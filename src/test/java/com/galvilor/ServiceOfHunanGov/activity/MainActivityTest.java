/*
 * Drives the launcher MainActivity in Robolectric against the stub server started in this JVM. The
 * tests cover the guide pages and countdown into HomeActivity's tabs, guides and banners fetched
 * from the server and stored in the database, the device report, the check that keeps or clears a
 * stored login, and the update dialog through to the installer intent. setUp resets the server and
 * drops DbManager's static session so each test opens its own database. Static helpers log in and
 * post as an outside client would, Base64-encode fields, and pump the main looper in real time
 * while work on other threads finishes.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.app.Application;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.HomeFragment;
import com.galvilor.ServiceOfHunanGov.base.ThisApplication;
import com.galvilor.ServiceOfHunanGov.entity.SysAvdBanner;
import com.galvilor.ServiceOfHunanGov.entity.SysAvdGuide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.common.DbManager;
import app.dialog.UpdateDialog;
import e.t.CommonUtils;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setUpdateVersion and expireToken change what the stub server answers, so the server is reset
     * both before and after every test.
     */
    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        // the DB session is static: open this test's own DB
        DbManager.instance.daoSession = null;
        DbManager.instance.daoMaster = null;
    }

    @After
    public void tearDown() {
        StubServer.reset();
    }

    /** The launcher's guide pages, then its countdown, open HomeActivity with the default tabs. */
    @Test
    public void launcherCountsDownIntoHomeWithItsDefaultTabs() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ThisApplication);
        // The launch intent comes from the manifest, so this checks that MainActivity is the
        // launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity splash = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // A fresh database holds no server guides, so the pager shows its three own pages, and the
        // skip button stays hidden until the last page.
        assertEquals(3, splash.viewPager.getAdapter().getCount());
        assertEquals(View.GONE, splash.mBtnSkip.getVisibility());
        splash.viewPager.setCurrentItem(2);
        assertEquals(View.VISIBLE, splash.mBtnSkip.getVisibility());
        // Moving the looper clock 10 seconds lets the countdown's delayed posts run, and they
        // start HomeActivity and finish the splash.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // idle runs the posted work without moving the clock.
        shadowOf(getMainLooper()).idle();
        String[] titles = {"首页", "办事", "查询", "我的"};
        assertEquals(titles.length, home.tabLayout.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            TextView title = home.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tabTitle);
            assertEquals(titles[i], title.getText().toString());
        }
        assertTrue(home.fragments.get(home.viewPager.getCurrentItem()) instanceof HomeFragment);
    }

    /** Leaving the launcher during its countdown opens nothing afterwards. */
    @Test
    public void leavingDuringTheCountdownOpensNothingLater() {
        // Setting the app's own version keeps the update dialog out of this countdown test.
        StubServer.setUpdateVersion(CommonUtils.getVersionName(RuntimeEnvironment.getApplication()));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().viewPager.setCurrentItem(2);
        assertEquals(View.VISIBLE, controller.get().mBtnSkip.getVisibility());
        while (shadowOf(controller.get()).getNextStartedActivity() != null) {
            // what the start itself opened (the permission request)
        }
        // The activity is destroyed before the countdown ends; 10 seconds of looper time
        // afterwards must start nothing.
        controller.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    /** The server's guide pages (type 2) are stored and shown at the next start; skip opens HomeActivity. */
    @Test
    public void guidePagesFromServerAreStoredAndShownNextStart() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Guides arrive from the network off the main thread, so the test polls in real time until
        // the two type-2 guides are stored.
        waitFor(() -> first.daoSession.loadAll(SysAvdGuide.class).size() == 2);
        assertEquals("http://images.example:5007/pic/guide/1.png",
                first.daoSession.loadAll(SysAvdGuide.class).get(0).getAvdPicurl());
        first.finish();

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second start reads the two stored guides instead of the three built-in pages.
        assertEquals(2, second.viewPager.getAdapter().getCount());
        second.viewPager.setCurrentItem(1);
        assertEquals(View.VISIBLE, second.mBtnSkip.getVisibility());
        second.mBtnSkip.performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    /** The splash stores the server's banners (type 1), and the home page's banner shows them. */
    @Test
    public void bannersPrefetchedAtSplashAreShownOnHome() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the three type-1 banners to be stored before skipping, so the home page has
        // them to show.
        waitFor(() -> splash.daoSession.loadAll(SysAvdBanner.class).size() == 3);
        splash.mBtnSkip.performClick();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        HomeFragment page = (HomeFragment) home.fragments.get(0);
        // three banners and the two loop copies; the page on show (made first) is the first banner, which opens its news item
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) page.banner.getChildAt(0);
        assertEquals(5, pager.getAdapter().getCount());
        // With banners 1,2,3 the pages are [copy of 3, 1, 2, 3, copy of 1], which gives count 5;
        // item 1 is therefore banner 1.
        assertEquals(1, pager.getCurrentItem());
        pager.getChildAt(0).performClick();
        Intent news = shadowOf(home).getNextStartedActivity();
        assertEquals("n1", news.getStringExtra("newsId"));
        assertEquals("3", news.getStringExtra("newsType"));
    }

    /** The splash reports this device's model, make, version and resolution. */
    @Test
    public void deviceReportSentAtSplash() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // devices() is the JSON array text of the reports; a length over 2 means it holds more
        // than "[]".
        waitFor(() -> StubServer.devices().length() > 2);
        JsonObject device = new JsonParser().parse(StubServer.devices()).getAsJsonArray().get(0).getAsJsonObject();
        DisplayMetrics metrics = splash.getResources().getDisplayMetrics();
        assertEquals("1", device.get("phoneType").getAsString());
        assertEquals(android.os.Build.MODEL, device.get("phoneModel").getAsString());
        assertEquals(android.os.Build.BRAND, device.get("phoneManufacturer").getAsString());
        assertEquals(android.os.Build.VERSION.RELEASE, device.get("phoneVersion").getAsString());
        // The resolution is height, "*", then width; for example, a 1080-wide and 1920-high screen
        // reports "1920*1080".
        assertEquals(metrics.heightPixels + "*" + metrics.widthPixels, device.get("phoneResolvingPower").getAsString());
    }

    /** A valid stored login stays; once its token has expired the next start clears it. */
    @Test
    public void keepLoginCheckKeepsValidAndClearsExpiredLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Logs in at the server first and stores the same preferences that a logged-in app holds.
        String userId = login("430102199001011234", "abc123", "1");
        CommonUtils.putPreference(app, "userId", userId);
        CommonUtils.putPreference(app, "userType", "1");
        CommonUtils.putPreference(app, "userMessage", "{\"userId\":\"" + userId + "\"}");
        CommonUtils.putPreference(app, "userIsLogin", true);

        Robolectric.buildActivity(MainActivity.class).setup();
        // No preference changes when the login is valid, so a fixed real-time wait lets the
        // check's reply arrive before the asserts.
        idleFor(1500);
        assertEquals(userId, CommonUtils.getPreference(app, "userId", ""));
        assertTrue((Boolean) CommonUtils.getPreference(app, "userIsLogin", false));

        StubServer.expireToken(userId);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The default values "x" and true differ from the expected ones, so a key that was removed
        // rather than stored empty or false fails the asserts.
        waitFor(() -> "".equals(CommonUtils.getPreference(app, "userId", "x")));
        assertEquals("", CommonUtils.getPreference(app, "userType", "x"));
        assertEquals("", CommonUtils.getPreference(app, "userMessage", "x"));
        assertFalse((Boolean) CommonUtils.getPreference(app, "userIsLogin", true));
    }

    /**
     * A newer version on the server opens UpdateDialog; its download saves the APK, checks
     * its hash and hands it to the installer through the FileProvider.
     */
    @Test
    public void newerVersionOpensUpdateDialogThatDownloadsAndInstalls() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog is added under the tag "APP_UPDATE" only after the version reply arrives off
        // the main thread.
        waitFor(() -> splash.getSupportFragmentManager().findFragmentByTag("APP_UPDATE") != null);
        UpdateDialog dialog = (UpdateDialog) splash.getSupportFragmentManager().findFragmentByTag("APP_UPDATE");
        shadowOf(getMainLooper()).idle();
        assertEquals("发现新版本", ((TextView) dialog.rootView.findViewById(R.id.updateTitle)).getText().toString());
        // type "1" is a forced update: no cancel
        assertEquals(View.GONE, dialog.cancelButton.getVisibility());

        dialog.affirmButton.performClick();
        // The download and the hash check run off the main thread, so findInstall is polled until
        // an ACTION_VIEW intent has been started.
        waitFor(() -> findInstall(splash) != null);
        Intent install = findInstall(splash);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        // The APK goes to the installer as a content URI of the app's FileProvider, not as a file
        // path.
        assertEquals("com.galvilor.ServiceOfHunanGov.fileprovider", install.getData().getAuthority());
        assertTrue(new File(splash.getCacheDir(), "Update_App.apk").length() > 0);
        assertEquals("安装", dialog.affirmButton.getText().toString());
    }

    /** The same version as the app's own shows no dialog. */
    @Test
    public void sameVersionShowsNoUpdateDialog() {
        StubServer.setUpdateVersion(CommonUtils.getVersionName(RuntimeEnvironment.getApplication()));
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the version reply time to arrive before checking that no dialog was added.
        idleFor(1500);
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("APP_UPDATE"));
    }

    /**
     * Each call to getNextStartedActivity removes the intent it returns, so the install intent
     * found while waitFor polls is kept here. The later call then still returns it after the queue
     * is empty.
     */
    private Intent install;

    private Intent findInstall(MainActivity splash) {
        Intent next;
        // Drains every started intent and keeps the last one whose action is ACTION_VIEW.
        while ((next = shadowOf(splash).getNextStartedActivity()) != null) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) {
                install = next;
            }
        }
        return install;
    }

    /** Logs in at the server as the app's login does; returns the user id. */
    public static String login(String account, String password, String userType) throws Exception {
        JsonObject body = new JsonObject();
        // Each field is sent as Base64 of its UTF-8 bytes: the password goes as "ticket" and the
        // login type is the fixed "zwfwpwd".
        body.addProperty("account", b64(account));
        body.addProperty("ticket", b64(password));
        body.addProperty("type", b64("zwfwpwd"));
        body.addProperty("userType", b64(userType));
        JsonObject reply = post("/api/app/user/login", body);
        // The reply's "data" is Base64 of a JSON object whose "userId" is returned.
        String data = new String(java.util.Base64.getDecoder().decode(reply.get("data").getAsString()), "UTF-8");
        return new JsonParser().parse(data).getAsJsonObject().get("userId").getAsString();
    }

    /** Posts a JSON body to the server stand-in, as a client other than this app would; returns its reply. */
    public static JsonObject post(String path, JsonObject body) throws Exception {
        Request request = new Request.Builder().url("http://app.service.example:5002" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        // try-with-resources closes the response after its body is read once; a reply that is not
        // a JSON object throws.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * For example, "1" gives "MQ==".
     */
    public static String b64(String text) {
        return java.util.Base64.getEncoder().encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Runs the main looper (without moving its clock) until done, at most 5 seconds. */
    public static void waitFor(BooleanSupplier done) {
        // The deadline is 5 seconds of real time. The looper's clock stays where it is, so delayed
        // posts such as the countdown do not fire while replies from other threads come in.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // BooleanSupplier callers cannot throw checked exceptions, so an interrupt fails
                // the test as an AssertionError.
                throw new AssertionError(e);
            }
        }
        // One last idle and check after the loop make a condition that became true just at the
        // deadline still pass; otherwise the assertion fails with "timed out".
        shadowOf(getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Works like waitFor with no condition: it pumps the looper for the full time in real
     * milliseconds and never fails. Unlike the looper's idleFor(Duration), it does not move the
     * clock.
     */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
