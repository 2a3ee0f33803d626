/*
 * Checks AreaActivity as the home page opens it, against the stub server started in this JVM. The
 * place view on the first home fragment starts it, and a city row and then a district row return a
 * city name to HomeActivity. HomeActivity must then show that name, store it as the "WeatherCity"
 * preference and reload the weather header. The province row returns at once, and leaving with
 * back changes nothing. Two helpers read the stored city and tap a list row and then drain the
 * main looper.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.app.Activity;
import android.content.Intent;

import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.galvilor.ServiceOfHunanGov.activity.matters.Run.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AreaActivityTest {

    /**
     * Runs before every test, so each test begins from a started and reset stub server.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /**
     * Reads the "config" preferences in mode 0 and returns null while "WeatherCity" has never been
     * stored; the back test relies on that null.
     */
    static String storedCity() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getString("WeatherCity", null);
    }

    /**
     * findViewByPosition gives only rows that are laid out, so i must be a row on screen. The idle
     * afterwards runs the work that the click posted, such as finishing the activity.
     */
    static void tap(androidx.recyclerview.widget.RecyclerView list, int i) {
        list.getLayoutManager().findViewByPosition(i).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The home page's place opens AreaActivity; a city's district goes back to the weather header and is stored. */
    @Test
    public void aChosenCityGoesBackToTheHomeWeatherHeader() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment first = (HomeFragment) home.fragments.get(0);
        // Waiting for the first header load to show 长沙市 makes the later wait for 株洲市 prove that
        // the header changed.
        until(() -> "长沙市".equals(first.weatherHeader.cityText.getText().toString()));
        first.homeSite.performClick();
        Intent request = shadowOf(home).getNextStartedActivity();
        assertEquals(AreaActivity.class.getName(), request.getComponent().getClassName());

        AreaActivity area = Robolectric.buildActivity(AreaActivity.class, request).setup().get();
        // Of the six city rows, index 2 is 株洲市; tapping it fills areaList with four districts that
        // begin with 株洲市本级.
        assertEquals(6, area.cityRecyclerView.getAdapter().getItemCount());
        tap(area.cityRecyclerView, 2);
        assertEquals(4, area.areaList.size());
        assertEquals("株洲市本级", area.areaList.get(0).getName());
        // A district row finishes with RESULT_OK, and the extra holds the city name 株洲市 rather
        // than the district's name.
        tap(area.areaRecyclerView, 0);
        assertTrue(area.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(area).getResultCode());
        assertEquals("株洲市", shadowOf(area).getResultIntent().getStringExtra("resultCityName"));

        // Robolectric does not deliver results by itself, so the result is passed to home by hand,
        // as its onActivityResult would get it.
        shadowOf(home).receiveResult(request, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertEquals("株洲市", first.homeSite.getText().toString());
        assertEquals("株洲市", storedCity());
        until(() -> "株洲市".equals(first.weatherHeader.cityText.getText().toString()));
        assertEquals("14℃阴", first.weatherHeader.currentWeatherText.getText().toString());
    }

    /** The province (first row) answers at once without 本级; leaving with back changes nothing. */
    @Test
    public void theProvinceAnswersAtOnceAndBackChangesNothing() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment first = (HomeFragment) home.fragments.get(0);
        first.homeSite.performClick();
        Intent request = shadowOf(home).getNextStartedActivity();
        AreaActivity area = Robolectric.buildActivity(AreaActivity.class, request).setup().get();
        // Row 0 is the province: it finishes at once with 湖南省 and never loads districts, so
        // areaList stays empty.
        tap(area.cityRecyclerView, 0);
        assertTrue(area.isFinishing());
        assertEquals("湖南省", shadowOf(area).getResultIntent().getStringExtra("resultCityName"));
        assertTrue(area.areaList.isEmpty());

        String shown = first.homeSite.getText().toString();
        first.homeSite.performClick();
        request = shadowOf(home).getNextStartedActivity();
        AreaActivity again = Robolectric.buildActivity(AreaActivity.class, request).setup().get();
        // Back leaves whatever result it sets, and that result is handed to home, which must keep
        // its text and store no city.
        again.onBackPressed();
        shadowOf(home).receiveResult(request, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertEquals(shown, first.homeSite.getText().toString());
        assertEquals(null, storedCity());
    }
}
