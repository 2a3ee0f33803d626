/*
 * Shows a web page whose address comes from the launching intent, with a title-bar menu and a
 * download prompt. loadData builds the menu handler, reads the URL and webType, and reads the news
 * title only for webType "0". It then configures the WebView, loads the page and installs the page
 * clients and a download listener. The popup and the WebView are fields shared with the lifecycle
 * overrides: back navigates web history first, pause and resume forward to the WebView, resume
 * closes a leftover popup, and destroy clears the cache before destroying the view.
 */
package com.galvilor.ServiceOfHunanGov.activity.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.Bean;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.tencent.smtt.sdk.WebView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.appcompat.content.res.AppCompatResources;

import app.news.ui.NewsWebChromeClient;
import app.news.ui.NewsWebViewClient;
import app.list.adapter.PopupHomeAdapter;
import app.ui.base.BaseActivity;
import app.common.MoreTitleBar;
import app.ui.common.PopupHelper;
import com.tencent.smtt.sdk.WebSettings;

import java.util.ArrayList;

/**
 * Description: 富文本 界面
 */
@SuppressLint("SetJavaScriptEnabled")
public class NewsWebActivity extends BaseActivity {
    //解析富文本标签布局对象
    public WebView webView;
    public QMUIProgressBar progressBar;

    public Context context;
    public MoreTitleBar titleBar;
    /**
     * The most recently shown menu popup; it stays null until the first tap on the more button,
     * which is why every dismiss checks it first.
     */
    public PopupWindow popupWindow;

    //富文本路径
    public String URL;
    //新闻标题
    public String newsTitle;
    //新闻类型
    public String webType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nes_web;
    }

    @Override
    public void loadData() {
        context = this;
        MoreTitleBar moreTitleBar = new MoreTitleBar(this);
        moreTitleBar.setStatusBarColor(R.color.white);
        titleBar = moreTitleBar;
        Drawable moreDrawable = AppCompatResources.getDrawable(NewsWebActivity.this, R.mipmap.icon_home_more);
        moreTitleBar.getMoreTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                null, moreDrawable, null);
        // 点击事件
        moreTitleBar.getMoreTextView().setOnClickListener(v -> {
            // 初始化View
            View popupView = View.inflate(context, R.layout.layout_drop_down_popup,
                    null);
            RecyclerView popupRecyclerView = popupView.findViewById(R.id.popupRecyclerView);
            String[] title;
            int[] icon;
            // webType "0" (a news article) adds a share entry; any other value, null included,
            // gives refresh only. The title and icon arrays must keep the same length and order,
            // because the loop below pairs them by index.
            if ("0".equals(webType)) {
                title = new String[]{"刷新", "分享"};
                icon = new int[]{R.mipmap.icon_menu_refresh,
                        R.mipmap.icon_menu_share};
            } else {
                title = new String[]{"刷新"};
                icon = new int[]{R.mipmap.icon_menu_refresh};
            }
            //包含标题和图标的列表对象
            ArrayList<Bean> icons = new ArrayList<>();
            for (int i = 0; i < title.length; i++) {
                Bean bean = new Bean();
                bean.setIcon(icon[i]);
                bean.setTitle(title[i]);
                icons.add(bean);
            }
            // 初始化一个布局管理器，指定其显示方向(垂直)
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            popupRecyclerView.setLayoutManager(layoutManager);
            popupRecyclerView.setItemAnimator(new DefaultItemAnimator());

            // The adapter renders the title and icon beans. The popup it sits in is stored in
            // popupWindow once showPopup returns, and the window is dimmed to 0.5 alpha while it
            // is open and set back to 1 by the dismiss listener.
            PopupHomeAdapter adapter = new PopupHomeAdapter(R.layout.item_recycle_popup, icons);
            popupRecyclerView.setAdapter(adapter);
            // The popup is closed before the chosen action runs, so it is gone whether the page
            // reloads or the share chooser opens.
            adapter.setOnItemClickListener((baseAdapter, itemView, position) -> {
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                String title1 = icons.get(position).getTitle();
                // Dispatches on the item title rather than the position, so these case strings
                // must match the title array above; an unmatched title falls to default and does
                // nothing.
                switch (title1) {
                    case "刷新":
                        //刷新
                        webView.reload();
                        break;
                    case "分享":
                        //分享
                        Intent si = new Intent();
                        si.setAction(Intent.ACTION_SEND);
                        si.setType("text/plain");
                        si.putExtra(Intent.EXTRA_SUBJECT, "湖南政务服务");
                        // The shared text has three lines: a fixed heading, the news title and the
                        // page URL. newsTitle is set only for webType "0", which is also the only
                        // type that offers share.
                        String s = "湖南政务服务\n" + newsTitle + "\n" + URL;
                        si.putExtra(Intent.EXTRA_TEXT, s);
                        //参数1 标题
                        startActivity(Intent.createChooser(si, "分享到"));
                        break;
                    default:
                }
            });
            //popupWindow 相关并传入内容View和宽高
            //将需要展示的View作为一个PopupWindow类,实际上就是弹出窗
            popupWindow = PopupHelper.showPopup(popupView, context,
                    titleBar.getMoreTextView(), 125);

            /*弹框之后背景变黑色*/
            setWindowAlpha(0.5f);
            /*弹框消失之后背景变白色*/
            popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
        });


        // These views are looked up here rather than bound by annotation, so they exist only after
        // loadData runs. The lifecycle overrides below use webView without a null check.
        webView = findViewById(R.id.newsWebWebView);
        progressBar = findViewById(R.id.newsProgressBar);

        //富文本路径
        URL = getIntent().getStringExtra("URL");
        //新闻类型  0表示 新闻文章
        webType = getIntent().getStringExtra("webType");
        // The title is read only for news articles (webType "0"), where the share text needs it.
        if (null != webType) {
            //分享内容
            if ("0".equals(webType)) {
                //新闻标题，主体内容
                newsTitle = getIntent().getStringExtra("newsTitle");
                String newsId = getIntent().getStringExtra("newsId");
            }
        }
        //web settings
        //取消滚动条和滚动条背景
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        //启用 JS
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        //启用 数据库
        settings.setDatabaseEnabled(true);
        //以列对齐从宽屏幕调整为适合屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置双击切换缩放模式 支持双击缩放
        settings.setUseWideViewPort(true);
        //无法缩放
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(false);
        //启用 在 WebView 中加载的应用程序缓存 API;
        settings.setAppCacheEnabled(true);
        //指示 WebView 数据库运行
        settings.setDomStorageEnabled(true);
        //指示 WebView 启用地理位置权限和API;
        settings.setGeolocationEnabled(true);
        //加载网页图像资源;
        settings.setLoadsImagesAutomatically(true);
        //同样是从网络加载图像资源;
        settings.setLoadWithOverviewMode(true);
        //支持 通过JS打开新的窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置应用程序缓存 API 最大大小
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        //WebView 定位启用 JS;
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //设置 WebView 的混合内容模式
        settings.setMixedContentMode(-1);
        //加载显示地址
        webView.loadUrl(URL);
        // webView
        webView.setWebViewClient(new NewsWebViewClient(this));
        // webChromeClient
        webView.setWebChromeClient(new NewsWebChromeClient(this));
        // 下载监听
        webView.setDownloadListener((url, userAgent, contentDisposition,
                                     mimeType, contentLength) -> {
            // Stays empty unless Content-Disposition carries a quoted filename, in which case the
            // prompt falls back to a generic wording.
            String fileName = "";
            if (contentDisposition.contains("filename=\"")) {
                // The offset 10 is the length of filename= plus the opening quote. For attachment;
                // filename="a.pdf", the substring runs from just after that quote up to the last
                // quote in the header, giving a.pdf.
                int index = contentDisposition.indexOf("filename=\"");
                int index2 = contentDisposition.lastIndexOf("\"");
                fileName = contentDisposition.substring(index + 10, index2);
            }
            // Short snackbar prompt; nothing is opened unless the user taps its action.
            Snackbar snackbar = Snackbar.make(webView, "确定要下载"
                            + (TextUtils.isEmpty(fileName) ? "该文件" : fileName) + "吗",
                    Snackbar.LENGTH_SHORT);
            //修改按钮内字体颜色
            snackbar.getView().setBackgroundResource(R.color.themeColor);
            // The first child of the snackbar view is cast to SnackbarContentLayout to reach the
            // action button, so its text shows white on the theme-colour background.
            int color = context.getResources().getColor(R.color.white);
            ((SnackbarContentLayout) ((FrameLayout) snackbar.getView()).getChildAt(0))
                    .getActionView().setTextColor(color);
            String s = "确定";
            View.OnClickListener listener = view -> {
                // The tapped action hands the download URL to whichever app handles ACTION_VIEW;
                // no download happens inside this activity.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            };
            //设置监听
            snackbar.setAction(s, listener);
            snackbar.show();
        });
    }

    /**
     * Back walks through the pages visited inside the WebView first, and leaves the activity only
     * when there is no history left.
     */
    @Override
    public void onBackPressed() {
        //返回键
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The cache, including disk files since the argument is true, is cleared and the view
        // destroyed before super, while the activity still exists.
        webView.clearCache(true);
        webView.destroy();
        //销毁当前页面
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the WebView when the activity leaves the foreground; onResume below resumes it
        // after calling super.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        //显示
        webView.onResume();
        // A popup that was still open when another screen opened, such as the share chooser, is
        // closed when the user returns.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
