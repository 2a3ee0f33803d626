/*
 * A runnable that decides where a finished capture goes: to IDCardEditActivity for editing, or
 * back to the caller's result listener. In both cases the capture activity then finishes unless it
 * is already finishing.
 */
package app.capture;

import android.content.Intent;
import android.text.TextUtils;

import com.webank.mbank.ocr.ui.CaptureActivity;
import com.webank.mbank.ocr.ui.IDCardEditActivity;
import com.webank.normal.thread.ThreadOperate;

public class ResultDispatcher implements Runnable {

    public final CaptureActivity activity;

    public ResultDispatcher(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final String errorCode = activity.result.getErrorCode();
        // Editing is chosen only when editAfterScan is set and the error code is either empty or
        // outside the listed prefixes and the exact code 100101. For example, code 400101 starts
        // with 40010, so it skips editing and goes to the listener.
        if (activity.editAfterScan && (TextUtils.isEmpty(errorCode) ||
                !(errorCode.startsWith("99999") ||
                errorCode.startsWith("40010") ||
                errorCode.startsWith("40050") ||
                "100101".equals(errorCode)))
        ) {
            Intent intent = new Intent(activity, IDCardEditActivity.class);
            activity.startActivity(intent);
        } else {
            // scanFinished is set before the listener call is posted to the UI thread. With no
            // listener, nothing is reported.
            activity.scanFinished = true;
            if (activity.resultListener != null) {
                ThreadOperate.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.resultListener.onFinish(errorCode, activity.result.getErrorMsg());
                    }
                });
            }
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
