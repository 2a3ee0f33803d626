/*
 * A timer task that asks the capture activity's camera to autofocus each time the timer fires,
 * reporting to the given callback.
 */
package app.capture;

import com.webank.mbank.ocr.ui.CaptureActivity;

import java.util.TimerTask;

public class AutoFocusTask extends TimerTask {
    public final CaptureActivity activity;
    public final CaptureActivity.AutoFocusCallback callback;

    public AutoFocusTask(CaptureActivity activity, CaptureActivity.AutoFocusCallback autoFocusCallback) {
        this.activity = activity;
        this.callback = autoFocusCallback;
    }

    @Override
    public void run() {
        // The tick is skipped while the camera is absent or not ready. Exceptions from autoFocus
        // are printed and swallowed, so they never escape run and stop the Timer thread.
        if (activity.cameraManager.camera != null && activity.cameraManager.cameraReady) {
            try {
                activity.cameraManager.camera.autoFocus(callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
