/*
 * Receives callbacks from the Getui push SDK for the device's client id and for pass-through
 * messages, and writes each one to the debug log. Nothing is stored or passed on to other code.
 */
package com.galvilor.ServiceOfHunanGov.service;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;

/**
 * Receives the push client id and pass-through messages and logs them.
 */
public class GetuiIntentService extends GTIntentService {

    /**
     * Log tag shared by both callbacks, so they can be filtered together.
     */
    public static final String TAG = "GetuiIntentService";

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.d(TAG, "onReceiveClientId -> clientid = " + clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // A message can come with no payload; that case logs "null" instead of failing to build
        // the string.
        byte[] payload = msg.getPayload();
        // Decodes the payload as UTF-8 whatever the device's default charset is.
        String data = payload == null ? null : new String(payload, StandardCharsets.UTF_8);
        Log.d(TAG, "onReceiveMessageData -> taskid = " + msg.getTaskId() + ", messageid = "
                + msg.getMessageId() + ", payload = " + data);
    }
}
