/*
 * Shows an app update prompt built from an AppUpdate passed under "update". Confirm downloads the
 * APK into the app's cache through DownloadCallback, which then takes over both buttons. The
 * file's SHA-1 is checked against the expected hash before an install intent is launched. Fields
 * are public and filled in onCreateView so the callback can change them.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.ui.common.ToastHelper;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.AppUpdate;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.request.GetRequest;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Objects;

/**
 * APP更新对话框
 */
@SuppressLint("SetTextI18n")
public class UpdateDialog extends DialogFragment implements View.OnClickListener {

    public View rootView;
    public FragmentActivity activity;
    public TextView cancelButton;
    public TextView affirmButton;
    public AppUpdate appUpdate;
    public Dialog dialog;
    /**
     * Log tag that DownloadCallback also uses.
     */
    public String tag = UpdateDialog.class.getSimpleName() + "TAG";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.dialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dialog_update, container, false);

        activity = getActivity();
        dialog = getDialog();
        cancelButton = rootView.findViewById(R.id.updateCancel);
        affirmButton = rootView.findViewById(R.id.updateAffirm);
        TextView titleView = rootView.findViewById(R.id.updateTitle);
        TextView explainView = rootView.findViewById(R.id.updateExplain);
        affirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the key is missing, appUpdate stays null and the text views keep their layout
            // defaults.
            appUpdate = (AppUpdate) bundle.getSerializable("update");
            if (appUpdate != null) {
                titleView.setText(appUpdate.getUpdateTitle());
                explainView.setText(Html.fromHtml(appUpdate.getUpdateContent()));
                // Only a type of exactly "0" keeps the update optional; any other value, null
                // included, hides cancel and blocks back.
                if (!"0".equals(appUpdate.getType())) {
                    rootView.findViewById(R.id.updateCancel).setVisibility(View.GONE);
                    // Consumes non-repeated back presses and shows a toast, so a forced update
                    // cannot be closed with back.
                    dialog.setOnKeyListener((di, keyCode, event) -> {
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                            ToastHelper.showToast(activity, "本次为强制更新");
                            return true;
                        }
                        return false;
                    });
                }
            }
        }

        return rootView;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            //取消
            case R.id.updateCancel:
                dialog.dismiss();
                break;
            case R.id.updateAffirm://确定
                // A null or empty URL dismisses the dialog with an error toast instead of
                // downloading.
                if (!TextUtils.isEmpty(appUpdate.getUrl())) {
                    String url = appUpdate.getUrl();
                    new GetRequest<File>(url).execute(new DownloadCallback(this, activity.getCacheDir().getAbsolutePath(), "/Update_App.apk"));
                    // Clearing both listeners stops repeated taps from starting parallel
                    // downloads; DownloadCallback restores them on error or success.
                    cancelButton.setOnClickListener(null);
                    affirmButton.setOnClickListener(null);
                } else {
                    dialog.dismiss();
                    ToastHelper.showToastWithState(activity, ToastHelper.ToastState.error, "链接失效");
                }
                break;
        }
    }

    public void installFromCache(View view) {
        // Uses the same cache file name the download writes to.
        verifyAndInstall(new File(activity.getCacheDir().getAbsolutePath(), "/Update_App.apk"));
    }

    public final void verifyAndInstall(File installApk) {

        // If hashing throws, this literal stays in place and is what gets compared.
        String hash_sha1 = "null";

        //校验
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(installApk);
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // Reads the file in chunks of up to 10 MiB, feeding only the bytes actually read to
            // the digest.
            byte[] update = new byte[1024 * 1024 * 10];
            int read;
            while ((read = fileInputStream.read(update)) > 0) {
                digest.update(update, 0, read);
            }
            // Signum 1 keeps the value positive, but toString(16) drops leading zeros and gives
            // lowercase hex. Padding restores 40 characters, e.g. a digest starting with byte 0x00
            // yields 38 digits and gets one pair of zeros back. The expected hash must be in this
            // lowercase, 40-character form to match.
            BigInteger bigInteger = new BigInteger(1, digest.digest());
            hash_sha1 = bigInteger.toString(16);
            int fullLen = 40;
            if (hash_sha1.length() < fullLen) {
                int toAddNum = fullLen - hash_sha1.length();
                for (int i = 0; i < toAddNum; i++) {
                    hash_sha1 = "0" + hash_sha1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //校验结果
        if (!Objects.equals(hash_sha1, appUpdate.getHash())) {
            // Objects.equals also returns false when only one side is null; on mismatch an error
            // is shown and nothing is installed.
            ToastHelper.showToastWithState(activity, ToastHelper.ToastState.error, "APP非官方渠道下载，请重新下载APP安装");
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start in its own task from this context.
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android N, a file URI cannot be handed to another app, so a FileProvider content
        // URI is used instead. It uses authority package name plus ".fileprovider" and grants read
        // access. This needs a matching provider that covers the cache directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", installApk);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(uri, "application/vnd.android.package-archive");

        } else {
            // Older versions accept a plain file URI for the installer.
            install.setDataAndType(Uri.fromFile(installApk), "application/vnd.android.package-archive");
        }
        activity.startActivity(install);
    }


}
