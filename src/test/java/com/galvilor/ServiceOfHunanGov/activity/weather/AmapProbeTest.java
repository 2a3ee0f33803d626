package com.galvilor.ServiceOfHunanGov.activity.weather;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AmapProbeTest {
    static AMapLocationClient make(String name) {
        AMapLocationClient c = new AMapLocationClient(RuntimeEnvironment.getApplication());
        c.setLocationListener(l -> System.out.println("PROBE " + name + " got " + l.getErrorCode() + " at " + System.currentTimeMillis()));
        return c;
    }

    static void run(String name, boolean stopFirst) throws Exception {
        AMapLocationClient c = new AMapLocationClient(RuntimeEnvironment.getApplication());
        c.setLocationListener(l -> System.out.println("PROBE " + name + " got " + l.getErrorCode()));
        AMapLocationClientOption o = new AMapLocationClientOption();
        o.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        c.setLocationOption(o);
        if (stopFirst) c.stopLocation();
        c.startLocation();
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        System.out.println("PROBE " + name + " done");
    }

    @Test
    public void probe() throws Exception {
        AMapLocationClient x = make("x");
        x.stopLocation();
        x.startLocation();
        AMapLocationClient y = make("y");
        for (int i = 0; i < 60; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        System.out.println("PROBE y start at " + System.currentTimeMillis());
        y.stopLocation();
        y.startLocation();
        for (int i = 0; i < 60; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        AMapLocationClient z = make("z");
        System.out.println("PROBE z start at " + System.currentTimeMillis());
        z.stopLocation();
        z.startLocation();
        for (int i = 0; i < 60; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
