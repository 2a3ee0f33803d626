package app.matters.guide;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.galvilor.ServiceOfHunanGov.activity.matters.MatterWebActivity;
import com.tencent.smtt.sdk.WebView;

import h.o.a.b.r;
import h.o.a.b.s;

public class MatterWebChromeClient extends s {
    private final MatterWebActivity activity;

    public MatterWebChromeClient(MatterWebActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void a(WebView webView, int i) {
        // Any progress of 95 or more dismisses the loading dialog, so both 95 and 100 dismiss it.
        // Below that, only the text and the bar update.
        if (i >= 95) {
            activity.progressText.setText(i + "%");
            activity.progressBar.setProgress(i);
            activity.loadingDialog.dismiss();
        } else {
            activity.progressText.setText(i + "%");
            activity.progressBar.setProgress(i);
        }
    }

    /**
     * Shows the page title in the activity's header.
     */
    @Override
    public void a(WebView webView, String title) {
        activity.header.c.setText(title);
    }

    @Override
    public boolean a(WebView webView, r<Uri[]> filePathCallback, s.a fileChooserParams) {
        Log.i("test", "openFileChooser 4:" + filePathCallback.toString());
        // The callback is kept on the activity so that the result for request code 0 can be handed
        // back to it.
        activity.filePathCallbacks = filePathCallback;
        // let the user pick any openable file
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(intent, "上传文件"), 0);
        // Returning true means this chooser request is handled here.
        return true;
    }
}
