/*
 * Shows one web page, whose address and title come from the fragment arguments, in a WebView under
 * a title bar. initView sets up the WebView's JavaScript, zoom, caching and storage and installs
 * its clients, then reads the arguments and loads the link. When a page opens a new window, the
 * new window's http(s) navigation is sent to the main WebView instead. linkUrl keeps the loaded
 * address so the return button can reload it.
 */
package com.galvilor.ServiceOfHunanGov.activity.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.webkit.URLUtil;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import e.t.CommonUtils;

import app.ui.base.BaseFragment;

@SuppressLint("SetJavaScriptEnabled")
public class WebFragment extends BaseFragment {

    @BindView(R.id.epidemicWebView)
    public WebView webView;

    @BindView(R.id.epidemicTitleBar)
    public RelativeLayout titleBar;

    @BindView(R.id.epidemicTitle)
    public TextView epidemicTitle;

    public FragmentActivity hostActivity;
    public String linkUrl;

    @Override
    public void initView() {
        // Cached here because the window-creation callback below builds its WebView from this
        // activity.
        hostActivity = getActivity();

        CommonUtils.setTranslucentStatusBar(hostActivity, titleBar, 0);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);

        // Pinch zoom stays available while the next line hides the on-screen zoom buttons.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // Together with overview mode below, a wide viewport lets a page keep its own width and
        // start zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        // Without multiple-window support, the page's new-window requests would never reach
        // onCreateWindow below.
        webSettings.setSupportMultipleWindows(true);

        webSettings.setAppCacheEnabled(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // -1 is the default cache mode, where cached content is used or revalidated according to
        // its HTTP headers.
        webSettings.setCacheMode(-1);
        webSettings.setAllowFileAccess(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(com.tencent.smtt.sdk.WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
                // The new window only forwards its http(s) URL to this fragment's WebView
                WebView newWebView = new WebView(hostActivity);
                newWebView.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url) {
                        // Only http and https addresses are forwarded and other schemes are
                        // dropped; returning true stops the throwaway view from loading anything
                        // itself.
                        if (URLUtil.isNetworkUrl(url)) {
                            WebFragment.this.webView.loadUrl(url);
                        }
                        return true;
                    }
                });
                // The message carries the transport the engine waits on; handing it the new view
                // and sending the message completes the window, and returning true reports that
                // one was created.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) message.obj;
                transport.setWebView(newWebView);
                message.sendToTarget();
                return true;
            }
        });
        // A plain client keeps link clicks inside this WebView rather than handing them to another
        // app.
        webView.setWebViewClient(new WebViewClient());

        Bundle bundle = getArguments();
        // With no arguments nothing is loaded, linkUrl stays null and the title keeps whatever the
        // layout set.
        if (bundle != null) {
            linkUrl = bundle.getString("linkHref");
            epidemicTitle.setText(bundle.getString("title"));
            webView.loadUrl(linkUrl);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }
}
