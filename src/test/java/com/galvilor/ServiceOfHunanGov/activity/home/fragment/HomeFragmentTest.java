/*
 * Tests the home fragment, which is tab 0 of HomeActivity. open builds the activity and waits
 * until every section has arrived from the stub server. The tests check the sections, the
 * favourites grid for a user whose favourites are posted directly to the collection API, the
 * convenient-service hand-off, and the popup menu. They also check the reload after a login
 * broadcast and the weather following a location or a chosen area. The tapMenu and tapRow helpers
 * click and return the next started intent.
 */
package com.galvilor.ServiceOfHunanGov.activity.home.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.AreaActivity;
import com.galvilor.ServiceOfHunanGov.activity.ScanActivity;
import com.galvilor.ServiceOfHunanGov.activity.account.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.collect.CollectActivity;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.activity.message.MessageActivity;
import com.galvilor.ServiceOfHunanGov.activity.news.NewsWebActivity;
import com.galvilor.ServiceOfHunanGov.activity.news.RichTextActivity;
import com.galvilor.ServiceOfHunanGov.receiver.LoginReceiver;
import com.google.gson.JsonObject;

import app.common.DbManager;
import app.ui.common.ClickAnimator;
import app.ui.common.PopupHelper;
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

import static android.os.Looper.getMainLooper;
import static com.galvilor.ServiceOfHunanGov.activity.MainActivityTest.b64;
import static com.galvilor.ServiceOfHunanGov.activity.MainActivityTest.post;
import static com.galvilor.ServiceOfHunanGov.activity.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Set by open, which each test calls first; the helpers read these fields.
     */
    private HomeActivity home;
    private HomeFragment page;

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

    private void open() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        page = (HomeFragment) home.fragments.get(0);
        // All sections load asynchronously. Later assertions rely on this single wait for 4
        // services, at least one favourite tile, 2 categories, 5 ticker titles and the default
        // city's weather.
        waitFor(() -> page.convenienceList.size() == 4 && page.collectList.size() > 0 && page.tabLayout.getTabCount() == 2
                && page.pageTitles.size() == 5 && "长沙市".equals(page.weatherHeader.cityText.getText().toString()));
    }

    /**
     * The home page shows the convenient services, my favourites (for a guest only the "添加" tile), the
     * category tabs, the four booths, the news ticker and list, and the weather of the province's capital.
     */
    @Test
    public void homePageShowsEverySection() {
        open();
        assertEquals("生活缴费|手机充值|公积金查询|违章查询", texts(page.convenienceRecyclerView, R.id.microAppTitle));
        // A guest has no favourites, so the grid holds only the add tile.
        assertEquals("添加", texts(page.collectRecyclerView, R.id.subscription_title));
        assertEquals("社保医疗", page.tabLayout.getTabAt(0).getText().toString());
        assertEquals("交通出行", page.tabLayout.getTabAt(1).getText().toString());
        // two services and "更多" in the first category
        assertEquals(3, page.pageViews.get(0).getAdapter().getItemCount());
        assertEquals(5, page.newsRecyclerView.getAdapter().getItemCount());
        // The ticker starts on the first title.
        assertEquals(page.pageTitles.get(0), ((TextView) page.verticalTextview.getCurrentView()).getText().toString());
        assertEquals("12℃多云", page.weatherHeader.currentWeatherText.getText().toString());
        assertEquals("良", page.weatherHeader.qualityButton.getText().toString());

        // booths: avdType 3 opens its news item, avdType 5 its web page
        for (View booth : page.homeBoothList) {
            assertEquals(View.VISIBLE, booth.getVisibility());
        }
        // Booth click listeners are attached only after loading, so the test waits for the last
        // booth.
        waitFor(() -> page.boothImageList.get(3).hasOnClickListeners());
        page.boothImageList.get(0).performClick();
        // Booth 0 opens the news item n3.
        assertEquals("n3", shadowOf(home).getNextStartedActivity().getStringExtra("newsId"));
        page.boothImageList.get(2).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsWebActivity.class.getName(), web.getComponent().getClassName());
        // Booth 2 passes its page address in the "URL" extra.
        assertEquals("http://app.portal.example/policy/enterprise.html", web.getStringExtra("URL"));
    }

    /** A user's favourite apps fill the grid; past seven the last tile is "更多", which opens CollectActivity. */
    @Test
    public void favouritesGridShowsUsersAppsAndMore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Eight favourites are posted straight to the server's API, with every field passed
        // through b64.
        for (String id : new String[]{"a1", "a2", "a3", "a4", "a5", "a6", "a7", "a8"}) {
            JsonObject favourite = new JsonObject();
            favourite.addProperty("userId", b64("10001"));
            favourite.addProperty("targetType", b64("1"));
            favourite.addProperty("targetId", b64(id));
            // Each post must return code "0", or the grid count below would be wrong.
            assertEquals("0", post("/api/collection/addCollection", favourite).get("code").getAsString());
        }
        // The login state is written to preferences directly, without the login screen.
        CommonUtils.putPreference(app, "userId", "10001");
        CommonUtils.putPreference(app, "userIsLogin", true);
        open();
        // Eight collected apps show as seven tiles plus "更多" in slot 7.
        waitFor(() -> page.collectList.size() == 8);
        assertEquals("手机充值", page.collectList.get(0).getApplyName());
        assertEquals("更多", page.collectList.get(7).getApplyName());
        Intent more = tapRow(page.collectRecyclerView, 7);
        assertEquals(CollectActivity.class.getName(), more.getComponent().getClassName());
    }

    /** 生活缴费 hands its link to the Alipay app when installed; without it only a toast shows. */
    @Test
    public void convenientServiceHandsOffToAlipayOnlyWhenInstalled() {
        open();
        // Without the package installed, nothing is started, so tapRow returns null and only a
        // toast shows.
        assertNull(tapRow(page.convenienceRecyclerView, 0));
        // The toast uses a custom layout, so the text is read from its toastContent view.
        assertEquals("未安装支付宝", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastContent)).getText().toString());

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Registering a PackageInfo in the shadow package manager makes the app see the package as
        // installed.
        shadowOf(home.getPackageManager()).installPackage(alipay);
        Intent handOff = tapRow(page.convenienceRecyclerView, 0);
        assertEquals("alipays://platformapi/startapp?appId=20000193", handOff.getDataString());
        // Masking checks only the new-task flag, so any other flags on the intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, handOff.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** The popup menu opens the scanner, and the messages for a logged-in user, else the login. */
    @Test
    public void popupMenuOpensScanAndMessagesOrLogin() {
        open();
        assertEquals(ScanActivity.class.getName(), tapMenu(0).getComponent().getClassName());
        // Row 1 opens the login screen while logged out.
        assertEquals(LoginActivity.class.getName(), tapMenu(1).getComponent().getClassName());
        CommonUtils.putPreference(home, "userIsLogin", true);
        // The same row now opens messages, which shows the login flag is read at click time.
        assertEquals(MessageActivity.class.getName(), tapMenu(1).getComponent().getClassName());
    }

    /** A login elsewhere (the login broadcast to LoginReceiver, then UserLoginEvent) reloads services and categories. */
    @Test
    public void loginElsewhereReloadsHomePage() {
        open();
        // Clearing the list means the wait below cannot be met by data loaded before the
        // broadcast.
        page.convenienceList.clear();
        // The old grid is kept to prove the categories are rebuilt, not just refreshed.
        RecyclerView oldCategory = page.pageViews.get(0);
        Intent login = new Intent("com.galvilor.ServiceOfHunanGov.LoginBroadcastReceiver");
        // The explicit component makes the broadcast go to LoginReceiver.
        login.setComponent(new ComponentName(home, LoginReceiver.class));
        home.sendBroadcast(login);
        waitFor(() -> page.convenienceList.size() == 4 && page.pageViews.size() == 2 && page.pageViews.get(0) != oldCategory);
        assertNotSame(oldCategory, page.pageViews.get(0));
    }

    /** The weather header follows the city from the location or the area chosen, stored as WeatherCity. */
    @Test
    public void weatherFollowsLocationAndChosenArea() {
        open();
        // Error code 0 marks the location as a successful fix. The listener is then called
        // directly instead of through a location service.
        AMapLocation located = new AMapLocation("");
        located.setErrorCode(0);
        located.setCity("湘潭市");
        page.locationListener.onLocationChanged(located);
        waitFor(() -> "湘潭市".equals(page.weatherHeader.cityText.getText().toString()));
        // The located city is also stored under WeatherCity.
        assertEquals("湘潭市", CommonUtils.getPreference(home, "WeatherCity", ""));

        page.homeSite.performClick();
        // The area screen is opened for a result, so it is read from the for-result queue.
        Intent area = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AreaActivity.class.getName(), area.getComponent().getClassName());
        // The chosen city comes back in the resultCityName extra.
        shadowOf(home).receiveResult(area, Activity.RESULT_OK, new Intent().putExtra("resultCityName", "株洲市"));
        waitFor(() -> "株洲市".equals(page.weatherHeader.cityText.getText().toString()));
        assertEquals("株洲市", page.homeSite.getText().toString());
        assertEquals("株洲市", CommonUtils.getPreference(home, "WeatherCity", ""));
        // The air-quality label changes to the new city's value, so the weather really was
        // reloaded.
        assertEquals("轻度污染", page.weatherHeader.qualityButton.getText().toString());
    }

    private Intent tapMenu(int row) {
        page.homeMore.performClick();
        // Idling lets the popup be shown before its list is read from the static popupWindow.
        shadowOf(getMainLooper()).idle();
        RecyclerView menu = PopupHelper.popupWindow.getContentView().findViewById(R.id.popupRecyclerView);
        waitFor(() -> menu.getChildCount() == 2);
        menu.getChildAt(row).performClick();
        shadowOf(getMainLooper()).idle();
        // Returns null if the row started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Taps row i of a grid, waiting out the click animation (played at most once in 600 ms). */
    private Intent tapRow(RecyclerView list, int i) {
        waitFor(() -> list.getLayoutManager().findViewByPosition(i) != null);
        // ClickAnimator.lastClickTime is static, so the test waits until 650 ms after the last
        // click, 50 ms past the window. For example, a click 200 ms ago means a 450 ms sleep.
        long wait = ClickAnimator.lastClickTime + 650 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        list.getLayoutManager().findViewByPosition(i).performClick();
        // Idling for a second lets the animation and any delayed click handler run before the
        // intent is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Joins the texts of the attached child rows with "|", such as "a|b". Rows not laid out are
     * not counted, and an empty list gives "".
     */
    private static String texts(RecyclerView list, int id) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            texts.append(texts.length() == 0 ? "" : "|").append(text.getText());
        }
        return texts.toString();
    }
}
