package app.capture;

import com.webank.mbank.ocr.ui.IDCardEditActivity;
import com.webank.normal.tools.WLogger;

import app.ocr.ui.dialog.TwoButtonDialog;

/**
 * Dialog callback for IDCardEditActivity. Both outcomes end by clearing activity.dialog, whichever
 * button was pressed.
 */
public class IdCardPermissionCallback implements TwoButtonDialog.DialogCallback {
    public final IDCardEditActivity activity;

    public IdCardPermissionCallback(IDCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Requests camera, phone state and storage together, with request code 1024.
        androidx.core.app.ActivityCompat.requestPermissions(activity, new String[] { "android.permission.CAMERA", "android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE" }, 1024);
        if (activity.dialog != null) {
            activity.dialog = null;
        }
    }

    @Override
    public void onCancel() {
        // The refusal is logged and reported with code 100105 before dialog is cleared.
        WLogger.e(IDCardEditActivity.TAG, "user did not open permissions!");
        activity.report("100105", "\u7528\u6237\u62d2\u7edd\u6253\u5f00\u6743\u9650");
        if (activity.dialog != null) {
            activity.dialog = null;
        }
    }
}
