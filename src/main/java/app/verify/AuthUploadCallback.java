/*
 * Receives the outcome of the authorization upload request and only logs it: success and failure
 * each write one debug or error line under the FaceProtocalActivity tag, while start and finish do
 * nothing.
 */
package app.verify;

import com.webank.facelight.Request.AuthUploadRequest;
import com.webank.facelight.ui.FaceProtocalActivity;
import com.webank.mbank.wehttp.WeReq;
import com.webank.normal.tools.WLogger;

import java.io.IOException;

public class AuthUploadCallback implements WeReq.WeCallback {
    /**
     * The activity argument is not stored, so the callback keeps no reference to it.
     */
    public AuthUploadCallback(FaceProtocalActivity activity){}

    @Override
    public void onStart(WeReq request) {

    }

    @Override
    public void onSuccess(WeReq request, Object result) {
        AuthUploadRequest.AuthUploadResponse response = (AuthUploadRequest.AuthUploadResponse) result;
        WLogger.d("FaceProtocalActivity", "upload auth success!");
    }

    @Override
    public void onFailed(WeReq request, int errorType, int code, String message, IOException exception) {
        WLogger.e("FaceProtocalActivity", "upload auth failed!" + message);
    }

    @Override
    public void onFinish() {

    }
}
