// Stand-in for the Getui push SDK (GTSDK 2.x, com.igexin.sdk; an outside service, not served): only the members this app calls, written for this project. It reaches no push server and delivers nothing.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Base of the app's service that the SDK tells the client id and the pass-through messages.
 * Nothing is delivered here.
 */
public abstract class GTIntentService extends IntentService {

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    /** The id the push server knows this installation by. */
    public abstract void onReceiveClientId(Context context, String clientid);

    /** A pass-through message. */
    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);
}
