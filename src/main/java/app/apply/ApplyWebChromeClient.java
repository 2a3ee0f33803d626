/*
 * Copies the WebView load progress of ApplyWebActivity into its percentage label and progress bar,
 * and closes the loading dialog once progress reaches 95 or more.
 */
package app.apply;

import com.galvilor.ServiceOfHunanGov.activity.apply.ApplyWebActivity;
import com.tencent.smtt.sdk.WebView;

import com.tencent.smtt.sdk.WebChromeClient;

public class ApplyWebChromeClient extends WebChromeClient {
    public final ApplyWebActivity activity;

    public ApplyWebChromeClient(ApplyWebActivity activity) {
        this.activity = activity;
    }

    /**
     * 告知主程序当前web加载进度.
     */
    @Override
    public void onProgressChanged(WebView webView, int i) {
        activity.loadingProgressText.setText(i + "%");
        // From 95 onward the dialog closes, which can happen before the page reaches 100.
        if (i >= 95) {
            activity.progressBar.setProgress(i);
            activity.loadingDialog.dismiss();
        } else {
            activity.progressBar.setProgress(i);
        }
    }
}
