/*
 * Receives the outcome of an authorization upload request and only writes a log line for success
 * or failure. It changes no state, and the constructor does not keep the activity it is given.
 */
package app.capture;

import com.webank.mbank.ocr.net.AuthUploadRequest;
import com.webank.mbank.ocr.ui.FaceProtocalActivity;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.tools.WLogger;

import java.io.IOException;

public class AuthUploadCallback implements WeReq.WeCallback {
    public AuthUploadCallback(FaceProtocalActivity activity) {
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onStart(WeReq weReq) {

    }

    @Override
    public void onSuccess(WeReq weReq, Object o) {
        final AuthUploadRequest.AuthUploadResponse authUploadResponse = (AuthUploadRequest.AuthUploadResponse) o;
        WLogger.d("FaceProtocalActivity", "upload auth success!");
    }

    @Override
    public void onFailed(WeReq weReq, int i, int i1, String s, IOException e) {
        // The failure text s from the request layer is appended to the log line.
        WLogger.e("FaceProtocalActivity", "upload auth failed!" + s);
    }
}
