/*
 * Keeps the screen bright for a bounded time: acquire2 gets a wake lock from the power service
 * into a static field shared by all instances, holds it, and posts ReleaseRunnable on the main
 * looper to release it after timeoutMillis. release2 lets go early and clears both references. A
 * runnable that fires later skips a lock it can no longer reach or that is no longer held.
 */
package app.face.live.detect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import java.lang.ref.WeakReference;

public class WakeLockManager {
    public static PowerManager.WakeLock wakeLock;
    public PowerManager powerManager;
    public Handler handler;
    public int timeoutMillis = 60 * 1000;

    // 超时后释放唤醒锁，只持有弱引用
    public static class ReleaseRunnable implements Runnable {
        public WeakReference<PowerManager.WakeLock> wakeLockRef;
        public ReleaseRunnable() {
            // Reads the static field at construction, so it must be created after wakeLock is
            // assigned, as acquire2 does.
            this.wakeLockRef = new WeakReference<>(wakeLock);
        }
        @Override
        public void run() {
            if (wakeLockRef.get() != null && wakeLockRef.get().isHeld()) {
                wakeLockRef.get().release();
            }
        }
    }

    public WakeLockManager(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        handler = new Handler(Looper.getMainLooper()); // 初始化主线程的 Handler
    }

    @SuppressLint("InvalidWakeLockTag")
    public void acquire2(Context context) {
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "cameraFace");
            wakeLock.acquire();
            handler.postDelayed(new ReleaseRunnable(), timeoutMillis);
        }
    }

    public void release2() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }

        if (powerManager != null) {
            powerManager = null;
        }
    }
}
