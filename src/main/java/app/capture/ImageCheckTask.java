/*
 * A runnable that checks whether the capture result still lacks the key field for the current mode
 * and, if so, calls CaptureActivity.finishIfReady.
 */
package app.capture;

import android.text.TextUtils;

import com.webank.mbank.ocr.ui.CaptureActivity;

public class ImageCheckTask implements Runnable {
    public final CaptureActivity activity;

    public ImageCheckTask(CaptureActivity captureActivity) {
        this.activity = captureActivity;
    }

    @Override
    public void run() {
        // The field depends on the mode: bankcardNo for bank cards, frontFullImageSrc for a
        // single-side ID card, and backFullImageSrc otherwise. If that field is filled, nothing
        // happens.
        if (activity.isBankCard&&TextUtils.isEmpty(activity.result.getBankCardResult().bankcardNo)
                    || (!activity.isBankCard&&activity.isSingleSide&&TextUtils.isEmpty(activity.result.getResultReturn().frontFullImageSrc))
                    || (!activity.isBankCard&&!activity.isSingleSide&&TextUtils.isEmpty(activity.result.getResultReturn().backFullImageSrc))) {
            CaptureActivity.finishIfReady(activity);
        }
    }
}
