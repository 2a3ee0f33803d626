/*
 * Reports the result of the subscription made by MqttConnectCallback. Success is only logged.
 * Failure logs the error and disconnects the client held by MqttConnectCallback.
 */
package app.home;

import android.util.Log;

import org.fusesource.mqtt.client.CallbackConnection;
import org.fusesource.mqtt.client.Callback;

public class MqttSubscribeCallback implements Callback<byte[]> {
    public final MqttConnectCallback connectCallback;

    public MqttSubscribeCallback(MqttConnectCallback connectCallback) {
        this.connectCallback = connectCallback;
    }

    @Override
    public void onSuccess(byte[] result) {
        Log.d(connectCallback.activity.tag, "subscribe success");
    }

    @Override
    public void onFailure(Throwable throwable) {
        Log.e(connectCallback.activity.tag, "subscribe failure 断开连接", throwable);
        CallbackConnection client = connectCallback.client;
        // 订阅失败时断开连接
        client.disconnect(null);
    }
}
