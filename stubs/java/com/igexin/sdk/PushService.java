// Stand-in for the Getui push SDK (GTSDK 2.x, com.igexin.sdk; an outside service, not served): only the members this app calls, written for this project. It reaches no push server and delivers nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the SDK runs its connection in; here it runs nothing.
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
