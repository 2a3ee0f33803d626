/*
 * Turns each MQTT message received by HomeActivity into a system notification. The payload is read
 * as ASCII, Base64-decoded and parsed as JSON with "title" and "message" fields. On Android 8.0
 * and later a notification channel is created first. A custom RemoteViews layout with the title,
 * time, text and launcher icon is then posted. Any exception along the way is printed and
 * swallowed, and doneCallback runs afterwards. Connection events are only logged.
 */
package app.home;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.home.HomeActivity;

import app.ui.common.Base64Util;
import org.fusesource.hawtbuf.AsciiBuffer;
import org.fusesource.hawtbuf.Buffer;
import org.fusesource.hawtbuf.UTF8Buffer;
import org.fusesource.mqtt.client.Listener;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import e.t.CommonUtils;

import java.util.Calendar;
import java.util.Objects;

import org.json.JSONObject;

/**
 * 描述:订阅消息
 */
public class MqttMessageHandler implements Listener {
    public final HomeActivity activity;

    public MqttMessageHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPublish(UTF8Buffer topic, Buffer message, Runnable doneCallback) {
        try {
            CommonUtils.log("d", activity.tag, new AsciiBuffer(message).toString());
            // The raw text is logged before decoding; a payload that is not valid JSON or lacks
            // either field throws into the catch below, and nothing is posted.
            String s = Base64Util.decode(new AsciiBuffer(message).toString());
            JSONObject jsonObject = new JSONObject(s);
            String title = jsonObject.getString("title");
            String messageText = jsonObject.getString("message");
            // 构建通知
            //适配android8.0
            String channelId = "channelId";
            // NotificationChannel exists only from API 26, so older devices go straight to the
            // builder, which ignores the channel ID there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //只在Android O之上需要渠道
                //这里我们构建一个渠道
                NotificationChannel notificationChannel =
                        new NotificationChannel("channelId", "channelName", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription("channelDescription");
                notificationChannel.enableVibration(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                channelId = "channelId";
                NotificationManager notificationManager =
                        (NotificationManager) activity.context.getSystemService(
                                Context.NOTIFICATION_SERVICE);
                if (null != notificationManager) {
                    // Creating a channel with an ID that already exists does not add a second one,
                    // so repeating this for every message still leaves a single channel.
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }

            String channelIdString = Objects.requireNonNull(channelId);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(activity.context, channelIdString);
            String packageName = activity.context.getPackageName();
            // 设置自定义布局
            RemoteViews notificationLayout =
                    new RemoteViews(packageName, R.layout.layout_mqtt_notification);
            //设置RemoteViews的属性
            Calendar calendar = Calendar.getInstance();
            notificationLayout.setTextViewText(R.id.notificationTitle, title);
            // Hour and minute are joined without padding, so 9:05 shows as "9:5".
            notificationLayout.setTextViewText(R.id.notificationTime, calendar.get(Calendar.HOUR_OF_DAY)+":"+calendar.get(Calendar.MINUTE));
            notificationLayout.setTextViewText(R.id.notificationContent, messageText);
            notificationLayout.setImageViewResource(R.id.notificationIcon, R.mipmap.ic_launcher);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContent(notificationLayout);
            Notification notification = builder.build();
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(activity.context);
                // A fixed null tag and ID 1 make each new message replace the previous
                // notification instead of adding another one.
                notificationManagerCompat.notify(null, 1, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed outside the try, so the message is completed even when building the notification
        // throws.
        doneCallback.run();
    }

    @Override
    public void onFailure(Throwable cause) {
        Log.d(activity.tag, "onFailure");
    }

    @Override
    public void onConnected() {
        Log.d(activity.tag, "onConnected");
    }

    @Override
    public void onDisconnected() {
        Log.d(activity.tag, "onDisconnected");
    }
}
