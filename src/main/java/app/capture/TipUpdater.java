/*
 * A runnable that shows the tip text fixed at construction in the capture activity's tip view and
 * then forces the view to redraw.
 */
package app.capture;

import com.webank.mbank.ocr.ui.CaptureActivity;

public class TipUpdater implements Runnable {
    public final CaptureActivity activity;
    public final String tip;

    public TipUpdater(CaptureActivity activity, String tip) {
        this.activity = activity;
        this.tip = tip;
    }

    @Override
    public void run() {
        activity.tipView.setTipInfo(tip);
        activity.tipView.invalidate();
    }
}
