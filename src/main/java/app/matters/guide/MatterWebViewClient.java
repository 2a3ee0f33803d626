/*
 * Delegates URL loading to the default WebViewClient handling. The constructor keeps no reference
 * to its activity argument.
 */
package app.matters.guide;

import com.galvilor.ServiceOfHunanGov.activity.matters.MatterWebActivity;
import com.tencent.smtt.sdk.WebView;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebViewClient;

public class MatterWebViewClient extends WebViewClient {
    public MatterWebViewClient(MatterWebActivity activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
