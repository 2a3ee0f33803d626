/*
 * Hosts a web page in a WebView for online handling and supplies files when the page asks for an
 * upload. initView reads the URL and ID extras and passes a parameter array to O.a when ID is
 * present. It then configures the WebView settings, loads the URL, builds a loading dialog with a
 * round progress bar, and installs the client, chrome client and dialog key listener, which reach
 * the dialog, progress views and upload callbacks through the static accessors. openFileChooser
 * starts a system picker with request code 0, and onActivityResult hands the result to each
 * pending upload callback and then clears it.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import c.b.a.l_2;
import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.view.RoundProgressBar;
import com.tencent.smtt.sdk.WebView;

import app.common.core.base.BaseActivity;
import app.common.core.callback.MatterWebChromeClient;
import app.common.core.callback.MatterWebKeyListener;
import app.common.core.callback.MatterWebViewClient;
import f.m.b.b.n;
import f.m.b.b.p;

/**
 * 办事指南：在线办理
 */
@SuppressLint({"SetJavaScriptEnabled", "InflateParams"})
public class MatterWebActivity extends BaseActivity {

    public RelativeLayout tileBar;
    public WebView webView;
    public TextView matterWebTitle;

    private final String TAG = MatterWebActivity.class.getSimpleName() + "TAG";
    // Pending single-Uri and Uri-array upload callbacks. Each is answered at most once in
    // onActivityResult and then set to null.
    public n<Uri> uploadCallback;
    public n<Uri[]> uploadCallbackArray;

    // initView builds this dialog but does not show it; the web callbacks reach it through
    // getLoadingDialog.
    public l_2 loadingDialog;
    public TextView progressText;
    public RoundProgressBar progressBar;

    // 供网页回调类读写的字段
    public static TextView getProgressText(MatterWebActivity activity) {
        return activity.progressText;
    }

    public static RoundProgressBar getProgressBar(MatterWebActivity activity) {
        return activity.progressBar;
    }

    public static l_2 getLoadingDialog(MatterWebActivity activity) {
        return activity.loadingDialog;
    }

    public static void startFileChooser(MatterWebActivity activity) {
        activity.openFileChooser();
    }

    // Stores a pending array callback for onActivityResult to answer. A second call before the
    // result replaces the first without answering it.
    public static n setUploadCallbackArray(MatterWebActivity activity, n callback) {
        activity.uploadCallbackArray = callback;
        return callback;
    }

    public void officeWebOnClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.matterWebBack:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_matter_web;
    }

    // Accepts any MIME type, limited to openable content, and shows a chooser titled 上传文件. Request
    // code 0 is the value onActivityResult checks.
    public final void openFileChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "上传文件"), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For other request codes only the super call runs.
        if (requestCode == 0) {
            // With RESULT_OK, a null intent or one without data still answers the callbacks,
            // passing null.
            if (resultCode == RESULT_OK) {
                if (uploadCallback != null) {
                    Uri result = intent == null ? null : intent.getData();
                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;
                }
                if (uploadCallbackArray != null) {
                    Uri result = intent == null ? null : intent.getData();
                    // The array callback gets a one-element array, or null when there is no data item.
                    uploadCallbackArray.onReceiveValue(result == null ? null : new Uri[]{result});
                    uploadCallbackArray = null;
                }
            } else if (resultCode == RESULT_CANCELED) {
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;
                }
                if (uploadCallbackArray != null) {
                    uploadCallbackArray.onReceiveValue(null);
                    uploadCallbackArray = null;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history and hands over to the activity only when there is
        // none. For example, after two link clicks the third back press leaves the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView is paused and resumed together with the activity.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void initView() {

        O.a(this, tileBar, "ll",0);

        String URL = getIntent().getStringExtra("URL");
        String id = getIntent().getStringExtra("ID");
        // Holds false. It is passed as the argument to the two file-URL access settings below,
        // which turns them off.
        Boolean disallowed = false;
        if (id != null) {
            //在线办理
            String[] param = new String[]{"事项在线办理-" + id, URL, "1", id, "2"};
            O.a(getApplicationContext(), "3", param);
        }
        p settings = webView.getSettings();
        settings.k(true);
        settings.h(true);
        settings.d(true);
        settings.a("UTF-8");
        // 以下直接作用于系统 WebSettings（非 X5 内核时）
        if (!settings.b) {
            WebSettings systemSettings = settings.a;
            if (systemSettings != null) {
                int sdkInt = Build.VERSION.SDK_INT;
                // Content access is set by passing the method name, parameter types and argument
                // to O.b instead of calling the setter directly.
                O.b(systemSettings, "setAllowContentAccess", new Class[]{boolean.class}, new Object[]{Boolean.valueOf(true)});
            }
        }
        if (!settings.b) {
            WebSettings systemSettings = settings.a;
            if (systemSettings != null) {
                // File access is enabled with a direct call, while the two file-URL settings below
                // are set to false.
                systemSettings.setAllowFileAccess(true);
            }
        }
        if (!settings.b) {
            WebSettings systemSettings = settings.a;
            if (systemSettings != null) {
                O.b(systemSettings, "setAllowFileAccessFromFileURLs", new Class[]{boolean.class}, new Object[]{disallowed});
            }
        }
        if (!settings.b) {
            WebSettings systemSettings = settings.a;
            if (systemSettings != null) {
                O.b(systemSettings, "setAllowUniversalAccessFromFileURLs", new Class[]{boolean.class}, new Object[]{disallowed});
            }
        }
        settings.g(true);
        settings.j(true);
        // The wrapper's HIGH value is mapped to the platform enum by name, so both enums must use
        // the constant name HIGH or valueOf throws IllegalArgumentException.
        p.c_2 priority = p.c_2.HIGH;
        if (!settings.b) {
            WebSettings systemSettings = settings.a;
            if (systemSettings != null) {
                systemSettings.setRenderPriority(WebSettings.RenderPriority.valueOf(priority.name()));
            }
        }
        webView.loadUrl(URL);
        // 创建显示对话框
        l_2.a_2 builder = new l_2.a_2(this, R.style.dialogStyle);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_web_loading, null);
        // 获取控件
        progressBar = dialogView.findViewById(R.id.loading_progress_bar);
        // Progress runs from 0 to 100 and starts at 1 rather than 0.
        progressBar.setMax(100);
        progressBar.setProgress(1);
        progressBar.setRoundWidth(6.0f);
        progressBar.setCricleColor(getResources().getColor(R.color.darkgray));
        progressBar.setTextSize(0);
        progressBar.setCricleProgressColor(getResources().getColor(R.color.white));
        progressText = dialogView.findViewById(R.id.loading_progress_text);
        // 填充view
        AlertController.a_2 params = builder.a;
        params.z = dialogView;
        params.y = 0;
        params.E = false;
        this.loadingDialog = builder.b();
        // Touching outside the dialog does not dismiss it; key presses while it is open go to
        // MatterWebKeyListener.
        this.loadingDialog.setCanceledOnTouchOutside(false);
        this.loadingDialog.setOnKeyListener(new MatterWebKeyListener(this));
        webView.setWebViewClient(new MatterWebViewClient(this));
        webView.setWebChromeClient(new MatterWebChromeClient(this));
    }
}
