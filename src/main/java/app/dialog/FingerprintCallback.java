package app.dialog;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;

/**
 * Result of the scan started by FingerprintDialog: a match reports true to the dialog's listener
 * and closes the dialog; errors and misses are shown in the dialog.
 */
@TargetApi(23)
public class FingerprintCallback extends FingerprintManager.AuthenticationCallback {

    public final FingerprintDialog dialog;

    public FingerprintCallback(FingerprintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // A scan cancelled by the dialog itself also ends here; nothing is shown then.
        if (!dialog.cancelled) {
            dialog.tvErrorInfo.setText(errString);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        dialog.tvErrorInfo.setText(helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        dialog.listener.onResult(true);
        dialog.dismiss();
    }

    @Override
    public void onAuthenticationFailed() {
        dialog.tvErrorInfo.setText("指纹验证失败，请再试一次");
    }
}
