package app.home;

import android.util.Log;

import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;

import mqtt.client.MqttConnection;
import mqtt.client.QualityOfService;
import mqtt.client.ResultCallback;
import mqtt.client.SubscribeResultCallback;
import mqtt.client.TopicFilter;
import mqtt.codec.SubscribeFrame;
import support.tools.AppUtils;

/**
 * After the connection succeeds, subscribes to the shared topic and to the activity's own topic in
 * a single SUBSCRIBE frame.
 */
public class MqttConnectCallback implements ResultCallback {
    public final HomeActivity activity;
    public final MqttConnection client;

    public MqttConnectCallback(HomeActivity activity, MqttConnection client) {
        this.activity = activity;
        this.client = client;
    }

    @Override
    public void onSuccess(Object value) {
        try {
            AppUtils.log("d", this.activity.tag, "连接 + onSuccess");
            //订阅主题，并设置回调
            TopicFilter[] topic = {
                    new TopicFilter("topic/all", QualityOfService.AT_MOST_ONCE),
                    new TopicFilter(this.activity.topic, QualityOfService.AT_LEAST_ONCE)
            };
            // "topic/all" uses at-most-once delivery, so messages may be lost. The activity topic
            // uses at-least-once delivery, so messages may arrive twice.
            ResultCallback subscribeCallback = new MqttSubscribeCallback(this);
            // Client state is read only on its dispatch queue. assertExecuting checks this before
            // the flags below are read.
            this.client.dispatchQueue.assertExecuting();
            // A disconnected client or a missing listener fails through the subscribe callback.
            // That callback disconnects only if the client is still connected.
            if (this.client.disconnected) {
                subscribeCallback.onFailure((IllegalStateException) new IllegalStateException("Disconnected").fillInStackTrace());
            } else if (this.client.listener == MqttConnection.NO_LISTENER) {
                subscribeCallback.onFailure((IllegalStateException) new IllegalStateException("No connection listener set to handle message received from the server.")
                        .fillInStackTrace());
            } else {
                SubscribeFrame frame = new SubscribeFrame();
                frame.topics = topic;
                this.client.sendFrame(frame, new SubscribeResultCallback(this.client, subscribeCallback, topic));
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, is rethrown unchanged without wrapping. The
            // outer throw is never reached.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        Log.d(activity.tag, "connect failure");
    }

    /**
     * The cast to T is unchecked and erased at runtime, so the original Throwable escapes without
     * a declared checked exception.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
