/*
 * Robolectric tests that drive the weather screen the way a user would. They reach WeatherActivity
 * through the home page's weather tiles, move between its weather, air-quality and living-index
 * pages, and pick another district through AreaActivity's result. They also cover sharing and the
 * location fallback. Every screen started through start() is recorded in started, so
 * destroyScreens can tear it down after the test. Data arrives asynchronously, so checks on page
 * text wait with until() before asserting.
 */
package com.galvilor.ServiceOfHunanGov.activity.weather;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.AreaActivity;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.HomeFragment;
import com.galvilor.ServiceOfHunanGov.activity.weather.fragment.AirQualityFragment;
import com.galvilor.ServiceOfHunanGov.activity.weather.fragment.LivingIndexFragment;
import com.galvilor.ServiceOfHunanGov.activity.weather.fragment.WeatherFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.ui.common.ClickAnimator;
import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.toast;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {

    @Before
    public void server() {
        // StubServer is started and then reset before every test, so each test begins from the
        // same server state.
        StubServer.start();
        StubServer.reset();
        // a fresh process: no row click animation played yet
        ClickAnimator.lastClickTime = 0;
    }

    /** Screens this test started; destroyed after it, so their fragments leave the EventBus. */
    final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() {
        // Teardown runs newest first, so a screen is destroyed before the screen that started it.
        // pause, stop and destroy follow the real lifecycle order.
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        // Runs whatever the destroy callbacks posted to the main looper before the next test
        // begins.
        shadowOf(getMainLooper()).idle();
    }

    <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out when it returns.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again so the caller can still see the interruption after it
            // is swallowed here.
            Thread.currentThread().interrupt();
        }
    }

    static Intent tapRow(Activity activity, RecyclerView list, int i) {
        // Only a row that has been laid out can be tapped; any other position gives null, and this
        // line throws.
        list.getLayoutManager().findViewByPosition(i).performClick();
        // Advances the looper clock by one second so click work that is posted with a delay also
        // runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Null if the tap started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens WeatherActivity from the home page's weather tile at this position (0 天气查询, 1 空气质量, 2 生活指数). */
    WeatherActivity openWeather(int tile) {
        HomeActivity home = start(HomeActivity.class, null);
        // The home page's first fragment holds the weather tiles.
        HomeFragment first = (HomeFragment) home.fragments.get(0);
        Intent intent = tapRow(home, first.weatherRecyclerView, tile);
        assertEquals(WeatherActivity.class.getName(), intent.getComponent().getClassName());
        return start(WeatherActivity.class, intent);
    }

    /** Picks a city's district in the AreaActivity the weather screen starts, and hands the result back. */
    void chooseArea(WeatherActivity weather, int city, int area) {
        // The same request Intent is later passed to receiveResult, which uses it to match the
        // result to this request.
        Intent request = shadowOf(weather).getNextStartedActivity();
        assertEquals(AreaActivity.class.getName(), request.getComponent().getClassName());
        AreaActivity picker = start(AreaActivity.class, request);
        picker.cityRecyclerView.getLayoutManager().findViewByPosition(city).performClick();
        // The main looper is idled between the two taps so the district list is filled for the
        // chosen city before a district is tapped.
        shadowOf(getMainLooper()).idle();
        picker.areaRecyclerView.getLayoutManager().findViewByPosition(area).performClick();
        shadowOf(getMainLooper()).idle();
        // Tapping a district finishes the picker after it has set its result.
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and data to the weather screen's onActivityResult, as if
        // the picker had returned on a device.
        shadowOf(weather).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    /** The stored city's two days, its air quality and living index, then another city chosen through AreaActivity. */
    @Test
    public void storedCityWeatherAirAndLivingIndexThenAnotherCity() {
        // commit() writes the stored city synchronously, so it is in place before WeatherActivity
        // reads it. Mode 0 is MODE_PRIVATE.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putString("WeatherCity", "湘潭市").commit();
        WeatherActivity weather = openWeather(0);
        assertEquals("湘潭市", weather.city.getText().toString());
        WeatherFragment days = (WeatherFragment) weather.currentFragment;
        // The weather page fills in asynchronously, so the test waits for text to appear before
        // asserting.
        until(() -> days.temperature.getText().length() > 0);
        assertEquals("11℃", days.temperature.getText().toString());
        assertEquals("优 35", days.currentAir.getText().toString());
        assertEquals("13/6", days.todayTemperature.getText().toString());
        assertEquals("中雨", days.tomorrowWeather.getText().toString());

        days.rootView.findViewById(R.id.weatherAirQuality).performClick();
        // Idling lets the page switch finish, so currentFragment is the air-quality page.
        shadowOf(getMainLooper()).idle();
        AirQualityFragment air = (AirQualityFragment) weather.currentFragment;
        until(() -> air.airQuality.getText().length() > 0);
        assertEquals("优质  35", air.airQuality.getText().toString());
        air.rootView.findViewById(R.id.airLivingIndex).performClick();
        shadowOf(getMainLooper()).idle();
        LivingIndexFragment living = (LivingIndexFragment) weather.currentFragment;
        until(() -> living.dressDetails.getText().length() > 0);
        assertEquals("冷", living.dressDetails.getText().toString());

        weather.city.performClick();
        chooseArea(weather, 2, 0);
        assertEquals("株洲市", weather.city.getText().toString());
        // The test waits on the page objects captured earlier, so all three pages must stay alive
        // and refresh to the new city's values.
        until(() -> "较舒适".equals(living.dressDetails.getText().toString())
                && "14℃".equals(days.temperature.getText().toString())
                && air.airQuality.getText().toString().equals("轻度污染  118"));
    }

    /** The share button shares a screenshot of the screen as an image. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareSendsAScreenshot() {
        // Tile 1 opens on the air-quality page. The test runs in native graphics mode so that the
        // screen can actually be drawn into a bitmap.
        WeatherActivity weather = openWeather(1);
        assertTrue(weather.currentFragment instanceof AirQualityFragment);
        weather.findViewById(R.id.weatherShare).performClick();
        Intent chooser = shadowOf(weather).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send Intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM) != null);
    }

    /** A district the weather service does not know: each page says so and keeps what it showed. */
    @Test
    public void anUnknownDistrictIsReported() {
        WeatherActivity weather = openWeather(2);
        LivingIndexFragment living = (LivingIndexFragment) weather.currentFragment;
        // Waits for the value shown before the district is changed, so the last assertion can
        // check that it is kept.
        until(() -> "较冷".equals(living.dressDetails.getText().toString()));
        weather.city.performClick();
        chooseArea(weather, 1, 1);
        assertEquals("芙蓉区", weather.city.getText().toString());
        // The title already shows the new district, yet the living-index page reports through a
        // toast that it has no data for it.
        until(() -> weather.getString(R.string.txt_no_area_living_index).equals(toast()));
        assertEquals("较冷", living.dressDetails.getText().toString());
    }

    /** 定位 in the city dialog: with no fix the code posts the province, so the pages show its capital; the title keeps the city. */
    @Test
    @Config(instrumentedPackages = "com.amap.api.location")
    public void locatingWithoutAFixFallsBackToTheProvince() {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putString("WeatherCity", "株洲市").commit();
        // Started with the Intent the home page's 天气查询 tile builds, and in a sandbox of its own (the @Config): under
        // Robolectric AMap answers a client only while no other client, left by earlier tests, holds its static state.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherActivity.class).putExtra("KEY", "天气查询");
        // Started directly rather than through HomeActivity, so no home page shares the sandbox.
        WeatherActivity weather = start(WeatherActivity.class, intent);
        WeatherFragment days = (WeatherFragment) weather.currentFragment;
        // 14℃ is the same value the first test shows for 株洲市.
        until(() -> "14℃".equals(days.temperature.getText().toString()));

        weather.findViewById(R.id.weatherLocation).performClick();
        shadowOf(getMainLooper()).idle();
        // Taps the locate entry in the city dialog that the location button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.cityCut_location).performClick();
        // 12℃ replaces 14℃ only after the province fallback has been posted.
        until(() -> "12℃".equals(days.temperature.getText().toString()));
        assertEquals("株洲市", weather.city.getText().toString());
    }
}
