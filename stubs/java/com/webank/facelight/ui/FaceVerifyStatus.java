// Stand-in for the WeBank cloud face-verify SDK (WbCloudFaceLiveSdk AAR, not served): only the members this app calls,
// written for this project. The live check's state, told to its listener on each change.
package com.webank.facelight.ui;

public class FaceVerifyStatus {
    public final StatusListener listener;
    public Status status;
    /** When the search for a face began (FINDFACE): the time limit counts from here. */
    public long startTime;

    public FaceVerifyStatus(StatusListener listener) {
        this.listener = listener;
    }

    public void setStatus(Status status) {
        this.status = status;
        if (status == Status.FINDFACE) {
            startTime = System.currentTimeMillis();
        }
        listener.onStatusChanged(status);
    }

    /** The verification mode the app asks for. */
    public enum Mode {
        REFLECTION
    }

    /** In order: the states before FACELIVE are the ones the time limit covers. */
    public enum Status {
        PREVIEW, FINDFACE, LIVEPREPARE, FACELIVE, UPLOAD, OUTOFTIME, ERROR, FINISHED
    }

    public interface StatusListener {
        default void onStatusChanged(Status status) {
        }
    }
}
