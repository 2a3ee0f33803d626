// Stand-in for the Getui push SDK (GTSDK 2.x, com.igexin.sdk; an outside service, not served): only the members this app calls, written for this project. It reaches no push server and delivers nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

/**
 * Entry of the push SDK. Here initialize only remembers the app's push service and intent
 * service classes: no connection is made, so no client id or message ever arrives.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends Service> userServiceClass;
    private Class<? extends GTIntentService> userIntentServiceClass;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public <T extends Service> void initialize(Context context, Class<T> userServiceClass) {
        this.userServiceClass = userServiceClass;
    }

    public <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> userIntentServiceClass) {
        this.userIntentServiceClass = userIntentServiceClass;
    }
}
