package app.face.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Hears the home key through the system-dialogs broadcast; the owner registers {@link #receiver} with
 * {@link #filter} on {@link #context} while it is shown.
 */
public class HomeKeyWatcher {
    public final Context context;
    public final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    public HomeKeyListener listener;
    public HomeKeyReceiver receiver;

    public HomeKeyWatcher(Context context) {
        this.context = context;
    }

    public interface HomeKeyListener {
        void onHomePressed();

        void onHomeLongPressed();
    }

    /** "homekey" is a press, "recentapps" a long press. */
    public class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            if (listener == null || reason == null) {
                return;
            }
            if ("homekey".equals(reason)) {
                listener.onHomePressed();
            } else if ("recentapps".equals(reason)) {
                listener.onHomeLongPressed();
            }
        }
    }
}
