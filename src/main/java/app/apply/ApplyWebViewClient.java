/*
 * Sets how the Tencent WebView in ApplyWebActivity handles navigation and certificate problems.
 * URL loading is left to the default client behaviour, and any page with an SSL error is cancelled
 * rather than shown.
 */
package app.apply;

import com.galvilor.ServiceOfHunanGov.activity.apply.ApplyWebActivity;
import com.tencent.smtt.sdk.WebView;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebViewClient;

public class ApplyWebViewClient extends WebViewClient {
    public ApplyWebViewClient(ApplyWebActivity activity) {
    }

    /**
     * 当WebView加载一个url资源时,如果返回true,意味着主程序接受且自行处理了该URL.如果返回false,
     * 意味着由当前WebView处理该url.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(webView, request);
    }

    /**
     * 出现SSL证书错误时取消加载该页面.
     */
    @Override
    public void onReceivedSslError(final WebView webView, final SslErrorHandler sslErrorHandler, SslError error) {
        final SslErrorHandler handler = sslErrorHandler;
        // Cancelling the handler stops the load, so a page with a certificate error is not
        // displayed and the user gets no prompt to proceed.
        handler.cancel();
    }
}
