package app.matters.guide;

import com.galvilor.ServiceOfHunanGov.activity.matters.MatterGuideActivity;

import app.ui.common.ToastHelper;
import common.util.AppUtils;
import h.l.a.c.b;
import h.l.a.j.c_2;
import h.l.a.j.d_2;

import java.io.File;

public class DownloadCallback extends b {
    private final MatterGuideActivity activity;

    public DownloadCallback(MatterGuideActivity activity, String path, String fileName) {
        super(path, fileName);
        this.activity = activity;
    }

    /**
     * Failure path: the superclass handling runs first, then an error toast is shown and the sheet
     * is dismissed.
     */
    @Override
    public void a(d_2<File> response) {
        super.a(response);
        AppUtils.log("d", activity.tag, "失败");
        ToastHelper.showToastWithState(activity, ToastHelper.State.error, "下载失败");
        // Relies on MaterialsSheetCallback having set bottomSheet before the download started.
        activity.bottomSheet.dismiss();
    }

    /**
     * Success path: unlike the failure path, this does not call the superclass.
     */
    @Override
    public void b(d_2<File> response) {
        AppUtils.log("d", activity.tag, "成功");
        ToastHelper.showToastWithState(activity, ToastHelper.State.success, "下载成功");
        activity.bottomSheet.dismiss();
    }

    @Override
    public void a(c_2 progress) {
        AppUtils.log("d", activity.tag,"进度" + progress);
    }
}
