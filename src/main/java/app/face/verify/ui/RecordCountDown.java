package app.face.verify.ui;

import app.face.live.detect.CountdownTimer;
import com.webank.normal.tools.WLogger;
import com.webank.record.WeMediaManager;

/**
 * Ticks only log. On expiry the shared recorder is stopped with true, whereas the no-face reset in
 * NoFaceListener stops it with false.
 */
public class RecordCountDown extends CountdownTimer {
    public RecordCountDown(FaceLiveFragment fragment, long totalTime, long intervalTime) {
        super(totalTime, intervalTime);
    }

    @Override // app.face.live.detect.CountdownTimer
    public void onTick(long millisUntilFinished) {
        WLogger.i(FaceLiveFragment.TAG, "record");
    }

    @Override // app.face.live.detect.CountdownTimer
    public void onFinish() {
        WLogger.i(FaceLiveFragment.TAG, "record finish");
        WeMediaManager.getInstance().stop(true);
    }
}
