/*
 * Stops the live fragment's preview thread and clears its handler, so later callbacks see a null
 * handler. If there is no thread, nothing changes.
 */
package app.face.verify.ui;

import android.os.HandlerThread;

public class QuitThreadRunnable implements Runnable {
    public final FaceLiveFragment fragment;

    public QuitThreadRunnable(FaceLiveFragment faceLiveFragment) {
        this.fragment = faceLiveFragment;
    }

    @Override
    public void run() {
        HandlerThread thread = this.fragment.previewThread;
        if (thread != null) {
            thread.quit();
            this.fragment.previewHandler = null;
        }
    }
}
