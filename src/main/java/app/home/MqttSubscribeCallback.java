package app.home;

import android.util.Log;

import mqtt.client.DisconnectCallback;
import mqtt.client.DisconnectStopTask;
import mqtt.client.MqttConnection;
import mqtt.client.ResultCallback;
import mqtt.codec.DisconnectFrame;
import mqtt.codec.EncodedFrame;

/**
 * Receives the result of the subscription started by MqttConnectCallback. A failure tears the
 * connection down.
 */
public class MqttSubscribeCallback implements ResultCallback<byte[]> {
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
        MqttConnection client = connectCallback.client;
        // 订阅失败时断开连接
        if (!client.disconnected) {
            // Set before sending, so a second failure sees the flag and does not start another
            // disconnect.
            client.disconnected = true;
            short messageId = client.nextMessageId();
            DisconnectStopTask stopTask = new DisconnectStopTask(client, messageId, null);
            ResultCallback<Void> disconnectCallback = new DisconnectCallback(client, stopTask);
            // With a transport, a DISCONNECT frame is sent and the callback runs when the send
            // completes. Without one, the disconnect completes at once.
            if (client.transport != null) {
                EncodedFrame frame = (new DisconnectFrame()).encode();
                client.sendRequest(new MqttConnection.PendingRequest(client.nextMessageId(), frame, disconnectCallback));
            } else {
                disconnectCallback.onSuccess((Void)null);
            }
        }
    }
}
