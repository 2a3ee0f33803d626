/*
 * Drives the update dialog's buttons through an OkGo file download by writing directly to
 * UpdateDialog's public fields. Progress turns the confirm button into a percentage, failure turns
 * it into a retry button, and success verifies and installs the cached APK, so the dialog's view
 * must exist before the download starts.
 */
package app.dialog;

import e.t.CommonUtils;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

public class DownloadCallback extends FileCallback {

    public final UpdateDialog dialog;

    public DownloadCallback(UpdateDialog dialog, String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
        this.dialog = dialog;
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        CommonUtils.log("d", dialog.tag, "失败");
        dialog.appUpdate.getUrl();
        dialog.affirmButton.setText("重新下载");
        // Reattaches the listeners UpdateDialog cleared when the download began, so tapping the
        // button runs onClick and starts a new download.
        dialog.affirmButton.setOnClickListener(dialog);
        dialog.cancelButton.setOnClickListener(dialog);
    }

    @Override
    public void onSuccess(Response<File> response) {
        CommonUtils.log("d", dialog.tag, "成功");
        dialog.affirmButton.setText("安装");
        // Builds the same cache path UpdateDialog downloaded to; verification and install run at
        // once, and again each time the button is tapped.
        dialog.verifyAndInstall(new File(dialog.activity.getCacheDir().getAbsolutePath(), "/Update_App.apk"));
        dialog.cancelButton.setOnClickListener(dialog);
        dialog.affirmButton.setOnClickListener(v -> {
            dialog.installFromCache(v);
        });
    }

    @Override
    public void downloadProgress(Progress progress) {
        CommonUtils.log("d", dialog.tag, "进度" + progress);

        // fraction runs from 0 to 1 and the cast truncates, e.g. 0.4567 becomes 45.
        int c = (int) (progress.fraction * 100);
        dialog.affirmButton.setText("已下载" + c + "%");
    }

}
