package app.capture.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Hears the home key through the system-dialogs broadcast between start and stop.
 */
public class HomeKeyWatcher {
    public final Context context;
    public HomeKeyListener listener;
    private BroadcastReceiver receiver;

    public HomeKeyWatcher(Context context, HomeKeyListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface HomeKeyListener {
        /** The home key was pressed. */
        void onHomePressed();

        /** The system dialogs closed for another reason (recent apps, lock): nothing to leave. */
        void onHomeIdle();
    }

    public void start() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("homekey".equals(intent.getStringExtra("reason"))) {
                    listener.onHomePressed();
                } else {
                    listener.onHomeIdle();
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void stop() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
