/*
 * A runnable that marks the preview as started and starts the camera preview, passing true when
 * the capture helper's successCount is non-zero.
 */
package app.capture;

import com.webank.mbank.ocr.ui.CaptureActivity;

public class StartPreviewTask implements Runnable {
    public final CaptureActivity activity;

    public StartPreviewTask(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.previewStarted = true;
        activity.startPreview(activity.cameraManager.captureHelper.successCount != 0L);
    }
}
