/*
 * Continues MQTT setup after HomeActivity's connection succeeds. It subscribes to a shared topic
 * and to the activity's own topic. The outcome goes to MqttSubscribeCallback, which reaches the
 * activity and the client through this object. A failed connect is only logged.
 */
package app.home;

import android.util.Log;

import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;

import org.fusesource.mqtt.client.CallbackConnection;
import org.fusesource.mqtt.client.QoS;
import org.fusesource.mqtt.client.Callback;
import org.fusesource.mqtt.client.Topic;
import e.t.CommonUtils;

public class MqttConnectCallback implements Callback {
    public final HomeActivity activity;
    public final CallbackConnection client;

    public MqttConnectCallback(HomeActivity activity, CallbackConnection client) {
        this.activity = activity;
        this.client = client;
    }

    @Override
    public void onSuccess(Object value) {
        try {
            CommonUtils.log("d", this.activity.tag, "连接 + onSuccess");
            //订阅主题，并设置回调
            Topic[] topic = {
                    new Topic("topic/all", QoS.AT_MOST_ONCE),
                    new Topic(this.activity.topic, QoS.AT_LEAST_ONCE)
            };
            // The shared topic is subscribed at-most-once and the activity's own topic
            // at-least-once, so messages on the own topic may repeat but are not dropped.
            Callback subscribeCallback = new MqttSubscribeCallback(this);
            this.client.getDispatchQueue().assertExecuting();
            this.client.subscribe(topic, subscribeCallback);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        Log.d(activity.tag, "connect failure");
    }

    /**
     * Rethrows the caught Throwable unchanged, even a checked one, by casting it to an inferred
     * unchecked type; the declared RuntimeException is never actually returned.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
