package com.galvilor.ServiceOfHunanGov.activity.protogenesisApp;

import android.view.View;
import android.widget.RelativeLayout;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.tencent.smtt.sdk.WebView;

import app.core.main.base.BaseActivity;

/**
 * Shows the user protocol page that ships in the app's assets, using the WebView from
 * com.tencent.smtt.sdk.
 */
public class ProtocolActivity extends BaseActivity {
    public RelativeLayout titleBar;
    public WebView webView;

    public void protocolClick(View view) {
        if (view.getId() == R.id.protocolReturn) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy(), while the activity is still alive.
        webView.a(true);
        super.onDestroy();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_protocol;
    }

    @Override
    public void initView() {
        O.a(this, titleBar, 0);
        webView.a("file:///android_asset/user_protocol.htm");
    }

}
