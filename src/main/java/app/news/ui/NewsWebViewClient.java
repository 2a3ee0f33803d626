/*
 * A WebViewClient that adds no URL handling of its own. The activity argument is not kept.
 */
package app.news.ui;

import com.galvilor.ServiceOfHunanGov.activity.news.NewsWebActivity;
import com.tencent.smtt.sdk.WebView;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebViewClient;

public class NewsWebViewClient extends WebViewClient {
    public NewsWebViewClient( NewsWebActivity activity) {
        super();
    }

    @Override
    public boolean shouldOverrideUrlLoading( WebView webView,  WebResourceRequest webResourceRequest) {
        // Defers to the base behaviour, so navigation decisions stay with the library's default.
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
