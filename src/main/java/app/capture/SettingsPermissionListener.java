/*
 * The dialog callback for sending the user to system settings. Confirming opens this app's details
 * page in Settings, and cancelling does not. Both paths dismiss and clear the activity's dialog
 * and finish the capture activity unless it is already finishing.
 */
package app.capture;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.webank.mbank.ocr.ui.CaptureActivity;

import app.ocr.ui.dialog.TwoButtonDialog;

public class SettingsPermissionListener implements TwoButtonDialog.DialogCallback {
    public final CaptureActivity activity;

    public SettingsPermissionListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // NEW_TASK starts Settings as its own task. Any failure to launch it is printed, and
            // the dialog is still cleared and the activity still closes.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The package URI built from this app's package name selects its own details page.
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activity.dialog != null) {
            activity.dialog.dismiss();
            activity.dialog = null;
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void onCancel() {
        // An activity that is already finishing is left untouched, including its dialog.
        if (activity.isFinishing()) {
            return;
        }
        if (activity.dialog != null) {
            activity.dialog.dismiss();
            activity.dialog = null;
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
