package com.galvilor.ServiceOfHunanGov.activity.weather;

import com.amap.api.location.AMapLocationClient;

import java.time.Duration;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AmapProbeTest {
    static void idle(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    static AMapLocationClient make(String name) {
        AMapLocationClient c = new AMapLocationClient(RuntimeEnvironment.getApplication());
        c.setLocationListener(l -> System.out.println("PROBE " + name + " got " + l.getErrorCode() + " at " + System.currentTimeMillis()));
        return c;
    }

    @Test
    public void a() throws Exception {
        AMapLocationClient x = make("a");
        x.startLocation();
        idle(2);
        System.out.println("PROBE a ends");
    }

    @Test
    public void b() throws Exception {
        idle(30);
        AMapLocationClient x = make("b");
        x.startLocation();
        idle(40);
        System.out.println("PROBE b ends");
    }

    @Test
    public void c() throws Exception {
        AMapLocationClient x = make("c");
        x.startLocation();
        idle(40);
        System.out.println("PROBE c ends");
    }
}
