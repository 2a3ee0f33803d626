package com.galvilor.ServiceOfHunanGov.activity.matters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.tencent.smtt.sdk.WebView;

import e.t.w;

import app.matters.guide.MatterWebChromeClient;
import app.matters.guide.MatterWebViewClient;
import app.ui.base.BaseActivity;
import app.common.TitleBar2;
import h.o.a.a.a.g.c_2;
import h.o.a.b.r;
import h.o.a.b.t;

@SuppressLint("SetJavaScriptEnabled")
public class MatterWebActivity extends BaseActivity {

    @BindView(R.id.matterWebView) public WebView webView;

    public TitleBar2 header;

    public QMUIProgressBar progressBar;
    public TextView progressText;
    public AlertDialog loadingDialog; // 加载中对话框

    // 文件选择回调
    public r<Uri> filePathCallback;
    public r<Uri[]> filePathCallbacks;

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

        // The "URL" extra is loaded exactly as given. It is null if the caller left it out.
        String url = getIntent().getStringExtra("URL");

        String id = getIntent().getStringExtra("ID");
        // This call runs only when an "ID" extra is present. The id is used both inside the title
        // and as a separate value.
        if (id != null) {
            String title = "事项在线办理-" + id;
            String label = url;
            String value = "1";
            String extra = id;
            String paras = "2";
            w.a(getApplicationContext(), "3", new String[]{title, label, value, extra, paras});
        }

        t webSettings = webView.getSettings();
        webSettings.l(true);
        webSettings.i(true);
        webSettings.e(true);
        webSettings.a("UTF-8");

        // 允许访问内容
        if (webSettings.c) {
            c_2 x5Settings = webSettings.a_4;
            if (x5Settings != null) {
                x5Settings.b(true);
            }
        } else {
            WebSettings systemSettings = webSettings.b_3;
            if (systemSettings != null) {
                // The platform setter is named here by a string, so a wrong name would only show
                // up at run time.
                w.b(systemSettings, "setAllowContentAccess", new Class[]{boolean.class}, new Object[]{true});
            }
        }

        webSettings.a(true);

        // 不允许 file URL 访问其他文件
        if (webSettings.c) {
            c_2 x5Settings = webSettings.a_4;
            if (x5Settings != null) {
                x5Settings.k(false);
            }
        } else {
            WebSettings systemSettings = webSettings.b_3;
            if (systemSettings != null) {
                w.b(systemSettings, "setAllowFileAccessFromFileURLs", new Class[]{boolean.class}, new Object[]{false});
            }
        }

        // 不允许 file URL 跨域访问
        if (webSettings.c) {
            c_2 x5Settings = webSettings.a_4;
            if (x5Settings != null) {
                x5Settings.c(false);
            }
        } else {
            WebSettings systemSettings = webSettings.b_3;
            if (systemSettings != null) {
                w.b(systemSettings, "setAllowUniversalAccessFromFileURLs", new Class[]{boolean.class}, new Object[]{false});
            }
        }

        webSettings.h(true);
        webSettings.k(true);

        // （高）网页渲染优先级
        if (webSettings.c) {
            c_2 x5Settings = webSettings.a_4;
            if (x5Settings != null) {
                // valueOf("HIGH") throws IllegalArgumentException if the enum has no constant with
                // that name.
                x5Settings.a(c_2.c_3.valueOf("HIGH"));
            }
        } else {
            WebSettings systemSettings = webSettings.b_3;
            if (systemSettings != null) {
                systemSettings.setRenderPriority(WebSettings.RenderPriority.valueOf("HIGH"));
            }
        }

        webView.a(url);

        // 对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this ,R.style.dialogStyle);
        View view = View.inflate(this, R.layout.dialog_web_loading, null);
        progressBar = view.findViewById(R.id.loading_progress_bar);
        progressText = view.findViewById(R.id.loading_progress_text);
        builder.a.t = view;
        builder.a.s = 0;
        builder.a.u = false;
        loadingDialog = builder.b();
        // The loading dialog cannot be closed by tapping outside it. Back is the only way out.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnKeyListener((dialog, keyCode, event) -> {
            // Only the first Back press counts, and auto-repeat presses are ignored. It dismisses
            // the dialog and closes the whole screen. Returning false leaves the key event
            // unconsumed.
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
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                if (filePathCallback != null) {
                    Uri result = intent == null ? null : intent.getData();
                    filePathCallback.onReceiveValue(result);
                    filePathCallback = null;
                }

                if (filePathCallbacks != null) {
                    Uri result = intent == null ? null : intent.getData();
                    filePathCallbacks.onReceiveValue(new Uri[]{result});
                    filePathCallbacks = null;
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps back through the page history. Only when there is nothing to go back to
        // does the activity handle Back and close.
        if (this.webView.a_4 ? this.webView.b_3.k()
                : this.webView.d.canGoBack()) {
            if (!this.webView.a_4) {
                this.webView.d.goBack();
            } else {
                this.webView.b_3.g();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!this.webView.a_4) {
            w.a(this.webView.d, "onPause");
        } else {
            this.webView.b_3.p();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.webView.c();
    }
}
