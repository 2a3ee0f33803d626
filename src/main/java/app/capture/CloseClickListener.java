/*
 * A click handler for the capture screen's close control that ends scanning through
 * CaptureActivity.exitScan on the held activity.
 */
package app.capture;

import android.view.View;

import com.webank.mbank.ocr.ui.CaptureActivity;

public class CloseClickListener implements View.OnClickListener {
    public final CaptureActivity activity;

    public CloseClickListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CaptureActivity.exitScan(activity);
    }
}
