/*
 * Connects the X5 web view of the matter web screen to the activity's UI. Page progress drives a
 * percent label and a progress bar, and the page title goes to the header. File-upload requests
 * open a system chooser, and the chooser's callback is kept in activity.filePathCallbacks.
 */
package app.matters.guide;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.galvilor.ServiceOfHunanGov.activity.matters.MatterWebActivity;
import com.tencent.smtt.sdk.WebView;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

public class MatterWebChromeClient extends WebChromeClient {
    private final MatterWebActivity activity;

    public MatterWebChromeClient(MatterWebActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onProgressChanged(WebView webView, int i) {
        // From 95 percent on, the page counts as loaded and the loading dialog closes. For
        // example, 96 shows "96%" and dismisses it, while 60 only updates the label and bar.
        if (i >= 95) {
            activity.progressText.setText(i + "%");
            activity.progressBar.setProgress(i);
            activity.loadingDialog.dismiss();
        } else {
            activity.progressText.setText(i + "%");
            activity.progressBar.setProgress(i);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        activity.header.titleView.setText(title);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Log.i("test", "openFileChooser 4:" + filePathCallback.toString());
        // Returning true takes charge of this callback, which must later receive the chosen URIs
        // or null. It is therefore kept on the activity that gets the chooser result under request
        // code 0.
        activity.filePathCallbacks = filePathCallback;
        // let the user pick any openable file
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(intent, "上传文件"), 0);
        return true;
    }
}
