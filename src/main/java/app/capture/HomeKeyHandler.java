/*
 * Reacts to home key events from HomeKeyWatcher. A home press logs and ends the scan through
 * CaptureActivity.exitScan, and the idle event is ignored.
 */
package app.capture;

import com.webank.mbank.ocr.ui.CaptureActivity;
import com.webank.normal.tools.WLogger;

import app.capture.widget.HomeKeyWatcher;

public class HomeKeyHandler implements HomeKeyWatcher.HomeKeyListener {
    public final CaptureActivity activity;

    public HomeKeyHandler(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHomePressed() {
        WLogger.d("CaptureActivity", "onHomePressed  ");
        CaptureActivity.exitScan(activity);
    }

    @Override
    public void onHomeIdle() {
    }
}
