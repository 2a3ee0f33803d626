/*
 * The dialog callback for the permission prompt on the capture screen. Confirming requests the
 * camera, phone state and storage permissions. Cancelling exits the scan with an error code and
 * message.
 */
package app.capture;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.webank.mbank.ocr.ui.CaptureActivity;
import com.webank.normal.tools.WLogger;

import app.ocr.ui.dialog.TwoButtonDialog;

public class PermissionListener implements TwoButtonDialog.DialogCallback {
    public final CaptureActivity activity;

    public PermissionListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The answer comes back through the activity's permission result callback with request
        // code 1024.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1024);
        // Both branches clear the activity's dialog reference without dismissing the dialog.
        if (activity.dialog != null) {
            activity.dialog = null;
        }
    }

    @Override
    public void onCancel() {
        WLogger.e("CaptureActivity", "user did not open permissions!");
        CaptureActivity.exitWithError(activity, "100105", "用户拒绝打开权限");
        if (activity.dialog != null) {
            activity.dialog = null;
        }
    }
}
