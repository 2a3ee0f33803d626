package app.dialog;

import e.t.w;

import h.l.a.c.b;
import h.l.a.j.c_2;
import h.l.a.j.d_2;

import java.io.File;

public class DownloadCallback extends b {

    public final UpdateDialog dialog;

    public DownloadCallback(UpdateDialog dialog, String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
        this.dialog = dialog;
    }

    @Override
    public void a(d_2<File> response) {
        super.a(response);
        w.a("d", dialog.tag, "失败");
        dialog.appUpdate.getUrl();
        dialog.affirmButton.setText("重新下载");
        dialog.affirmButton.setOnClickListener(dialog);
        dialog.cancelButton.setOnClickListener(dialog);
    }

    @Override
    public void b(d_2<File> response) {
        w.a("d", dialog.tag, "成功");
        dialog.affirmButton.setText("安装");
        dialog.verifyAndInstall(new File(dialog.activity.getCacheDir().getAbsolutePath(), "/Update_App.apk"));
        dialog.cancelButton.setOnClickListener(dialog);
        dialog.affirmButton.setOnClickListener(v -> {
            dialog.installFromCache(v);
        });
    }

    @Override
    public void a(c_2 progress) {
        w.a("d", dialog.tag, "进度" + progress);

        int c = (int) (progress.f * 100);
        dialog.affirmButton.setText("已下载" + c + "%");
    }

}
