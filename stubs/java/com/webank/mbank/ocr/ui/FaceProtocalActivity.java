// Stand-in for the WeBank cloud OCR SDK (WbCloudOcrSdk AAR, not served): only the members this app calls, written for
// this project. The SDK's authorisation page: a WebView with the service's protocol text and an agree button that
// answers the page's prompt with {"action":"agree"}; the SDK's FaceProtocolChromeClient then records the consent and
// opens the card screen. Back walks the page history, then leaves with 200100.
package com.webank.mbank.ocr.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.webank.mbank.ocr.WbCloudOcrSDK;

import app.capture.NoLongClickListener;
import app.capture.ProtocolBackClickListener;
import app.ocr.ui.web.FaceProtocolChromeClient;

public class FaceProtocalActivity extends Activity {
    public WebView webView;
    public WbCloudOcrSDK sdk;
    public Button backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sdk = WbCloudOcrSDK.getInstance();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        backButton = new Button(this);
        backButton.setText("返回");
        backButton.setOnClickListener(new ProtocolBackClickListener(this));
        root.addView(backButton);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new FaceProtocolChromeClient(this));
        webView.setOnLongClickListener(new NoLongClickListener(this));
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        String title = sdk.protocolName == null ? "用户授权协议" : sdk.protocolName;
        String corp = sdk.protocolCorpName == null ? "" : sdk.protocolCorpName;
        webView.loadDataWithBaseURL(null, "<html><head><meta charset=\"utf-8\"></head><body><h3>" + title
                + "</h3><p>" + corp + "将使用您的身份证信息完成本次实名认证。</p>"
                + "<button onclick='prompt(\"{\\\"action\\\":\\\"agree\\\"}\")'>同意</button></body></html>",
                "text/html", "utf-8", null);
    }

    @Override
    public void onBackPressed() {
        backButton.performClick();
    }
}
