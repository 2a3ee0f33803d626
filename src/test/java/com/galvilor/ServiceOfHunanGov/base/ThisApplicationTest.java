/*
 * Checks the application's push wiring under Robolectric. It confirms that the application class
 * is ThisApplication and that both push services are declared in the manifest. It then has the
 * intent service handle one pass-through message and looks for its payload in the log.
 */
package com.galvilor.ServiceOfHunanGov.base;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.galvilor.ServiceOfHunanGov.service.GetuiIntentService;
import com.galvilor.ServiceOfHunanGov.service.GetuiPushService;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ThisApplicationTest {

    /**
     * The application starts the push SDK with the app's own push service and intent service, both
     * declared in the manifest; the intent service takes a pass-through message the SDK hands it.
     */
    @Test
    public void pushSdkStartsWithTheAppsOwnServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ThisApplication);
        PackageManager packageManager = app.getPackageManager();
        // getServiceInfo throws NameNotFoundException when a service is not declared, and that
        // exception fails the test.
        packageManager.getServiceInfo(new ComponentName(app, GetuiPushService.class), 0);
        packageManager.getServiceInfo(new ComponentName(app, GetuiIntentService.class), 0);

        // setupService creates the service and runs its onCreate.
        GetuiIntentService service = Robolectric.setupService(GetuiIntentService.class);
        // The payload is passed as UTF-8 bytes, so the log text can only match if the service
        // decodes it back as UTF-8.
        service.onReceiveMessageData(service, new GTTransmitMessage("t1", "m1", "办件已受理".getBytes(StandardCharsets.UTF_8)));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(GetuiIntentService.TAG)) {
            // The |= means a single matching log line anywhere under the tag is enough.
            logged |= item.msg.contains("payload = 办件已受理");
        }
        assertTrue(logged);
    }
}
