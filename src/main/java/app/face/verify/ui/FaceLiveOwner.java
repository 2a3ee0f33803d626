package app.face.verify.ui;

import com.webank.mbank.wehttp.WeReq;

/**
 * An upload's reply handler that keeps the live-check fragment and the engine payload it uploaded, for the result
 * handlers (ReflectResultHandler, ReflectModeCallback) to report with.
 */
public abstract class FaceLiveOwner implements WeReq.WeCallback {
    public final FaceLiveFragment fragment;
    public final String message;

    public FaceLiveOwner(FaceLiveFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }
}
