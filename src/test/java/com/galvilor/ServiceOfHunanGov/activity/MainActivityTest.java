package com.galvilor.ServiceOfHunanGov.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.HomeFragment;
import com.galvilor.ServiceOfHunanGov.base.ThisApplication;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Job 1: the launcher's guide pages, then its countdown, open HomeActivity with the default tabs. */
    @Test
    public void launcherCountsDownIntoHomeWithItsDefaultTabs() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ThisApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity splash = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(3, splash.viewPager.getAdapter().getCount());
        assertEquals(View.GONE, splash.mBtnSkip.getVisibility());
        splash.viewPager.setCurrentItem(2);
        assertEquals(View.VISIBLE, splash.mBtnSkip.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        String[] titles = {"首页", "办事", "查询", "我的"};
        assertEquals(titles.length, home.tabLayout.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            TextView title = home.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tabTitle);
            assertEquals(titles[i], title.getText().toString());
        }
        assertTrue(home.fragments.get(home.viewPager.getCurrentItem()) instanceof HomeFragment);
    }
}
