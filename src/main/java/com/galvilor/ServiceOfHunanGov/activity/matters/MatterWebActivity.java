/*
 * Opens the URL passed in the intent in the library's WebView. When an ID extra is present it
 * reports an event first. It also builds a loading dialog whose progress bar and text are public
 * fields. MatterWebViewClient and MatterWebChromeClient are each given this activity, and the
 * file-chooser callbacks stored in its fields are answered in onActivityResult. Back presses step
 * through web history before leaving, and the WebView is paused, resumed and destroyed along with
 * the activity.
 */
package com.galvilor.ServiceOfHunanGov.activity.matters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import com.tencent.smtt.sdk.WebSettings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.tencent.smtt.sdk.WebView;

import e.t.CommonUtils;

import app.matters.guide.MatterWebChromeClient;
import app.matters.guide.MatterWebViewClient;
import app.ui.base.BaseActivity;
import app.common.TitleBar2;
import com.tencent.smtt.sdk.ValueCallback;

@SuppressLint("SetJavaScriptEnabled")
public class MatterWebActivity extends BaseActivity {

    @BindView(R.id.matterWebView) public WebView webView;

    /**
     * Kept in a field as well as a local, so code that holds this activity, such as the web
     * clients, can reach the title bar.
     */
    public TitleBar2 header;

    public QMUIProgressBar progressBar;
    public TextView progressText;
    public AlertDialog loadingDialog; // 加载中对话框

    // 文件选择回调
    public ValueCallback<Uri> filePathCallback;
    /**
     * The same pending file choice in two forms: a single Uri and a Uri array. Each is answered
     * once and then cleared.
     */
    public ValueCallback<Uri[]> filePathCallbacks;

    @Override
    public int getLayoutId() {
        return R.layout.activity_matter_web;
    }

    @Override
    public void loadData() {

        TitleBar2 header = new TitleBar2(this);
        header.titleView.setText("");
        header.setStatusBarColor(R.color.white);
        this.header = header;

        String url = getIntent().getStringExtra("URL");

        String id = getIntent().getStringExtra("ID");
        // The event is reported only when an ID extra exists. The array carries the title, the
        // URL, a value, the id and a paras value, in that order.
        if (id != null) {
            String title = "事项在线办理-" + id;
            String label = url;
            String value = "1";
            String extra = id;
            String paras = "2";
            CommonUtils.reportEvent(getApplicationContext(), "3", new String[]{title, label, value, extra, paras});
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        // 允许访问内容
        webSettings.setAllowContentAccess(true);

        // File access stays on, while the two settings below stop file URLs from reading other
        // files or other origins.
        webSettings.setAllowFileAccess(true);

        // 不允许 file URL 访问其他文件
        webSettings.setAllowFileAccessFromFileURLs(false);

        // 不允许 file URL 跨域访问
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);

        // （高）网页渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.valueOf("HIGH"));

        webView.loadUrl(url);

        // 对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this ,R.style.dialogStyle);
        View view = View.inflate(this, R.layout.dialog_web_loading, null);
        progressBar = view.findViewById(R.id.loading_progress_bar);
        progressText = view.findViewById(R.id.loading_progress_text);
        builder.setView(view);
        loadingDialog = builder.create();
        loadingDialog.setCanceledOnTouchOutside(false);
        // Back with no repeat dismisses the dialog and closes the activity. Returning false leaves
        // the key unconsumed, so the dialog's own handling still runs.
        loadingDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                dialog.dismiss();
                finish();
                return false;
            }
            return false;
        });

        webView.setWebViewClient(new MatterWebViewClient(this));
        webView.setWebChromeClient(new MatterWebChromeClient(this));
    }

    //******************上传文件设置
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 0 is handled. On OK, a missing intent or data gives both callbacks
        // null; the array callback gets null rather than an empty array. On cancel both callbacks
        // get null. Each callback is nulled after use, so a result is never delivered to it twice.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                if (filePathCallback != null) {
                    Uri result = intent == null ? null : intent.getData();
                    filePathCallback.onReceiveValue(result);
                    filePathCallback = null;
                }

                if (filePathCallbacks != null) {
                    Uri result = intent == null ? null : intent.getData();
                    filePathCallbacks.onReceiveValue(result == null ? null : new Uri[]{result});
                    filePathCallbacks = null;
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
                if (filePathCallbacks != null) {
                    filePathCallbacks.onReceiveValue(null);
                    filePathCallbacks = null;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history and leaves the activity only when there is no
        // earlier page.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.webView.onResume();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
