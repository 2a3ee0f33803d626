/*
 * Tests the settings screen reached from the home page's my tab: clearing the picture cache, the
 * update check and logging out, both logged in and logged out. One helper writes a cache file so
 * the size shown isn't zero. Another asks the stub server directly whether a user's token is still
 * valid, so logout is checked on the server side as well as in the preferences. Wait.fresh
 * prepares each test.
 */
package com.galvilor.ServiceOfHunanGov.activity.setting;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.Wait;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.HomeFragment;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.MyFragment;
import com.galvilor.ServiceOfHunanGov.activity.matters.Run;
import com.galvilor.ServiceOfHunanGov.dialog.PromptDialog;

import androidx.viewpager.widget.PagerAdapter;

import app.dialog.UpdateDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.loggedIn;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.prefs;
import static com.galvilor.ServiceOfHunanGov.activity.account.LoginActivityTest.tapMy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void server() {
        Wait.fresh();
    }

    /**
     * Writes 30000 zero bytes to pictures.cache in the app's cache dir, giving the clear-cache row
     * a size above 0B to show.
     */
    static File cacheFile(HomeActivity home) throws Exception {
        File file = new File(home.getCacheDir(), "pictures.cache");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[30000]);
        }
        return file;
    }

    /** What the server says about this user's login token (checkTokenUrl). */
    static String tokenCheck(String userId) throws Exception {
        // The userId is sent Base64-encoded from its UTF-8 bytes in a JSON body.
        String body = "{\"userId\":\"" + Base64.getEncoder().encodeToString(userId.getBytes(StandardCharsets.UTF_8)) + "\"}";
        Request request = new Request.Builder().url("http://app.service.example:5002/api/app/user/checkTokenIsExpire")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        // The call runs synchronously on the test thread and returns the raw response body as
        // text.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** The cache size drops when cleared, a newer version is offered, and logging out clears the user. */
    @Test
    public void clearCacheUpdateCheckAndLogOut() throws Exception {
        ActivityController<HomeActivity> controller = loggedIn();
        HomeActivity home = controller.get();
        // The id is read before logging out, since logging out blanks it in the preferences.
        String userId = prefs().getString("userId", "");
        File cache = cacheFile(home);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, tapMy(home, R.id.mySetting)).setup().get();
        String before = setting.clearCache.getDetailText().toString();
        assertNotEquals("0B", before);
        Wait.tap(setting.clearCache);
        PromptDialog prompt = (PromptDialog) setting.getSupportFragmentManager().findFragmentByTag("清除缓存");
        Wait.tap(prompt.promptConfirm);
        assertEquals("清除成功", Run.toast());
        assertFalse(cache.exists());
        assertEquals("0B", setting.clearCache.getDetailText().toString());

        // The update detail text changes only after the check answers, so it is polled.
        Run.until(() -> "有新版本可用".equals(setting.checkUpdate.getDetailText().toString()));
        Wait.tap(setting.checkUpdate);
        UpdateDialog update = (UpdateDialog) setting.getSupportFragmentManager().findFragmentByTag("APP_UPDATE");
        assertEquals("1.1", update.appUpdate.getVersion());
        update.dismiss();

        HomeFragment first = (HomeFragment) home.fragments.get(0);
        // The current adapter is kept so its replacement can show that the home page reloaded
        // after logout.
        PagerAdapter categories = first.viewPager.getAdapter();
        assertTrue(tokenCheck(userId).contains("登录有效"));
        Wait.tap(setting.logOut);
        assertEquals("退出登录成功", Run.toast());
        assertTrue(setting.isFinishing());
        assertFalse(prefs().getBoolean("userIsLogin", true));
        assertEquals("", prefs().getString("userId", null));
        assertEquals("", prefs().getString("userMessage", null));
        Run.until(() -> first.viewPager.getAdapter() != categories);
        // tokenCheck throws a checked exception, which the lambda can't pass on, so it is rethrown
        // unchecked.
        Run.until(() -> {
            try {
                return tokenCheck(userId).contains("登录已过期");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Pausing and resuming makes the home screen refresh its my tab, which then asks the user
        // to log in.
        controller.pause().resume();
        MyFragment my = (MyFragment) home.fragments.get(3);
        assertEquals(home.getString(R.string.txt_my_invite_login), my.myName.getText().toString());
    }

    @Test
    public void loggedOutUpToDateOrCancelledChangesNothing() throws Exception {
        // The server then offers version 1.0, the app's own, so no update is found.
        StubServer.setUpdateVersion("1.0");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        File cache = cacheFile(home);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, tapMy(home, R.id.mySetting)).setup().get();
        Wait.tap(setting.clearCache);
        PromptDialog prompt = (PromptDialog) setting.getSupportFragmentManager().findFragmentByTag("清除缓存");
        Wait.tap(prompt.promptCancel);
        assertTrue(cache.exists());

        // Nothing visible changes when the check finds no update, so a second of wall time is
        // waited out instead of a condition.
        long end = System.currentTimeMillis() + 1000;
        Run.until(() -> System.currentTimeMillis() > end);
        assertEquals("版本 1.0", setting.checkUpdate.getDetailText().toString());
        Wait.tap(setting.checkUpdate);
        assertNull(setting.getSupportFragmentManager().findFragmentByTag("APP_UPDATE"));
        // With no user logged in, the logout tap leaves the screen open.
        Wait.tap(setting.logOut);
        assertFalse(setting.isFinishing());
    }
}
