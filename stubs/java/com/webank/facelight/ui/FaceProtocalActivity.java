// Stand-in for the WeBank cloud face-verify SDK (WbCloudFaceLiveSdk AAR, not served): only the members this app calls,
// written for this project. The face SDK's authorisation page: the protocol in a WebView; back walks the page
// history, then leaves with 41000 (the SDK's ProtocolBackClickListener).
package com.webank.facelight.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.webank.facelight.tools.WbCloudFaceVerifySdk;

import app.verify.ProtocolBackClickListener;
import app.verify.ProtocolLongClickListener;

public class FaceProtocalActivity extends Activity {
    public WebView webView;
    public WbCloudFaceVerifySdk sdk;
    public Button backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sdk = WbCloudFaceVerifySdk.getInstance();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        backButton = new Button(this);
        backButton.setText("返回");
        backButton.setOnClickListener(new ProtocolBackClickListener(this));
        root.addView(backButton);
        webView = new WebView(this);
        webView.setOnLongClickListener(new ProtocolLongClickListener(this));
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        webView.loadDataWithBaseURL(null, "<html><head><meta charset=\"utf-8\"></head><body><h3>人脸核身授权协议</h3>"
                + "<p>本次认证将采集您的人脸信息，仅用于与您的身份证信息比对。</p></body></html>", "text/html", "utf-8", null);
    }

    @Override
    public void onBackPressed() {
        backButton.performClick();
    }
}
