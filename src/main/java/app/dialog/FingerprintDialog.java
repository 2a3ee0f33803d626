/*
 * Runs one fingerprint authentication while the dialog is in the foreground, wrapping the
 * caller-supplied cipher in a CryptoObject. onResume starts a scan with a fresh
 * CancellationSignal. onPause, or a tap on cancel, cancels it and sets cancelled. A cancel tap
 * also reports false to the listener. Sensor results go to a FingerprintCallback built around this
 * dialog, so cipher and listener must be set before the dialog is shown.
 */
package app.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvilor.ServiceOfHunanGov.R;

import androidx.fragment.app.DialogFragment;

import javax.crypto.Cipher;

public class FingerprintDialog extends DialogFragment {

    public TextView tvErrorInfo;
    public TextView tvCancel;

    public FingerprintManager fingerprintManager;
    public CancellationSignal cancellationSignal;

    public Cipher cipher;
    public boolean cancelled;

    public FingerprintResultListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @TargetApi(23)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSystemService(Class) needs API 23, which is why the method is marked with TargetApi.
        fingerprintManager = getContext().getSystemService(FingerprintManager.class);// 得到指纹管理者
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.dialog_fingerprint, container);

        tvErrorInfo = (TextView) v.findViewById(R.id.FingerPrint_tvErrorInfo);
        tvCancel = (TextView) v.findViewById(R.id.FingerPrint_tvCancel);

        getDialog().setCanceledOnTouchOutside(false);
        // listener is called before anything else here, so it must be set or the tap throws.
        tvCancel.setOnClickListener(v1 -> {
            // 取消指纹扫描
            listener.onResult(false);
            // The signal may already be null if onPause cancelled the scan, or if the device is
            // below M and no scan was started.
            if (cancellationSignal != null) {
                cancellationSignal.cancel();
                cancellationSignal = null;
                cancelled = true;
            }

            dismiss();
        });

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling on pause frees the sensor; the next onResume starts a fresh scan with a new
        // signal.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();// 取消指纹扫描
            cancellationSignal = null;
            cancelled = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Cipher cipher = this.cipher;

        // Below Android M no scan starts, and cancellationSignal stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cancelled = false;
            cancellationSignal = new CancellationSignal();
            // Flags 0 and a null handler, so callbacks arrive on the main looper of the context.
            fingerprintManager.authenticate(new FingerprintManager.CryptoObject(cipher), cancellationSignal,
                    0 /* flags */, new FingerprintCallback(this), null);// 指纹认证
        }


    }

    /**
     * Receives the outcome; this class itself only ever sends false, on a user cancel.
     */
    public interface FingerprintResultListener {
        void onResult(boolean result);
    }
}
