/*
 * Saves a downloaded file under the path and name given at construction and reports the outcome to
 * the user. Success and error both show a toast and dismiss activity.requestHelper, which
 * MaterialsSheetCallback sets to the materials bottom sheet. Progress is only logged.
 */
package app.matters.guide;

import com.galvilor.ServiceOfHunanGov.activity.matters.MatterGuideActivity;

import app.ui.common.ToastHelper;
import e.t.CommonUtils;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

public class DownloadCallback extends FileCallback {
    private final MatterGuideActivity activity;

    public DownloadCallback(MatterGuideActivity activity, String path, String fileName) {
        super(path, fileName);
        this.activity = activity;
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        CommonUtils.log("d", activity.TAG, "失败");
        ToastHelper.showToastWithState(activity, ToastHelper.ToastState.error, "下载失败");
        activity.requestHelper.dismiss();
    }

    @Override
    public void onSuccess(Response<File> response) {
        // Unlike onError, this handler does not call the base method, so only the log, toast and
        // dismissal happen here.
        CommonUtils.log("d", activity.TAG, "成功");
        ToastHelper.showToastWithState(activity, ToastHelper.ToastState.success, "下载成功");
        activity.requestHelper.dismiss();
    }

    @Override
    public void downloadProgress(Progress progress) {
        // Each progress update is logged and nothing on screen reflects it.
        CommonUtils.log("d", activity.TAG,"进度" + progress);
    }
}
