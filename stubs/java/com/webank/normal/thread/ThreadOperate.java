// Stand-in for the WeBank cloud SDKs' thread helper (com.webank.normal, bundled in the WbCloudOcrSdk and
// WbCloudFaceLiveSdk AARs, not served): only the members this app calls, written for this project.
package com.webank.normal.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadOperate {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ThreadOperate");
        t.setDaemon(true);
        return t;
    });

    /** Hears a sub-thread task's result on the main thread. */
    public interface UiThreadCallback<T> {
        void callback(T result);
    }

    /** Runs at once when called on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runOnSubThread(Runnable runnable) {
        WORKERS.execute(runnable);
    }

    /** Runs task on a worker thread and hands what it returns to callback on the main thread. */
    public static <T> void runOnSubThread(final Callable<T> task, final UiThreadCallback<T> callback) {
        WORKERS.execute(() -> {
            final T result;
            try {
                result = task.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            if (callback != null) {
                MAIN.post(() -> callback.callback(result));
            }
        });
    }
}
