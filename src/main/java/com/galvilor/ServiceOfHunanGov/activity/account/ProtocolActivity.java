/*
 * Shows the bundled user_protocol.htm page in a WebView under a titled bar, then clears and
 * destroys the view when the activity is torn down.
 */
package com.galvilor.ServiceOfHunanGov.activity.account;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.tencent.smtt.sdk.WebView;

import app.common.TitleBar2;
import app.ui.base.BaseActivity;

/*协议页面*/
public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.protocolWebView)
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    public void loadData() {
        //初始化标题栏
        TitleBar2 titleBar2 = new TitleBar2(this);
        titleBar2.titleView.setText(R.string.txt_register_protocol);//设置标题
        titleBar2.setStatusBarColor(R.color.white);//设置状态栏颜色

        webView.loadUrl("file:///android_asset/user_protocol.htm");
    }

    @Override
    public void onDestroy() {
        // clearCache(true) also drops cached files on disk, and the view is destroyed before the
        // activity's own teardown runs.
        webView.clearCache(true);
        webView.destroy();
        super.onDestroy();
    }
}
