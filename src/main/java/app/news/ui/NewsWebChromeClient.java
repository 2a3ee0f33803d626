/*
 * Connects web page events to the news web screen: load progress drives the activity's progress
 * bar, which is hidden once progress reaches 100 and shown otherwise, and each received page title
 * replaces the title bar text.
 */
package app.news.ui;

import android.view.View;

import com.galvilor.ServiceOfHunanGov.activity.news.NewsWebActivity;
import com.tencent.smtt.sdk.WebView;

import com.tencent.smtt.sdk.WebChromeClient;

public class NewsWebChromeClient extends WebChromeClient {
    public final NewsWebActivity activity;

    public NewsWebChromeClient(NewsWebActivity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public void onProgressChanged(WebView webView,int newProgress) {
        activity.progressBar.setProgress(newProgress);
        // Any value below 100 shows the bar again, so a new page load after one has finished
        // brings the bar back.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The title bar shows whatever title the page reports, so it changes with each page loaded.
     */
    @Override
    public void onReceivedTitle( WebView webView,  String s) {
        //更改导航标题
        activity.titleBar.titleView.setText(s);
    }

}
