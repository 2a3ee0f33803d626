/*
 * Maps camera error codes onto fragment errors and passes the exception message to setError. Codes
 * 1, 11 and 21 become -1 and code 3 becomes -2; any other code only prints its stack trace.
 */
package app.face.verify.ui;

import app.camera.error.CameraErrorListener;
import app.camera.error.CameraException;

public class ErrorListener implements CameraErrorListener {
    public final FaceLiveFragment fragment;

    public ErrorListener(FaceLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.camera.error.CameraErrorListener
    public void onError(CameraException cameraException) {
        FaceLiveFragment faceLiveFragment;
        int i;
        int code = cameraException.code;
        if (code != 1) {
            if (code == 3) {
                faceLiveFragment = this.fragment;
                i = -2;
            } else if (code == 11 || code == 21) {
                faceLiveFragment = this.fragment;
                i = -1;
            } else {
                // Unknown codes leave the fragment's error state untouched.
                cameraException.printStackTrace();
                return;
            }
        } else {
            faceLiveFragment = this.fragment;
            i = -1;
        }
        faceLiveFragment.setError(i, cameraException.getMsg());
    }
}
