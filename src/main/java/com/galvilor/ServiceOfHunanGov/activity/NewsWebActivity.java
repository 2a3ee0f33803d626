/*
 * Shows one page, usually a news article, in a WebView with a drop-down menu for refresh and
 * share. init reads the URL, the web type and, for type "0", the news title from the launching
 * Intent. It then configures the WebView settings, passes the URL to the WebView, and installs the
 * page clients and a download prompt. newsWebClick builds the menu on each press of the more
 * button and keeps the resulting PopupWindow in a field. Both onResume and the menu's item handler
 * dismiss that popup.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.core.activity.NewsWebChromeClient;
import app.common.core.activity.NewsWebViewClient;
import app.common.core.adapter.PopupAdapter;
import app.common.core.base.BaseActivity;

import c.q.a.k_2;
import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.PopupWindowVo;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.tencent.smtt.sdk.WebView;

import f.f.a.a.s.o;
import f.m.b.b.p;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻内容展示
 */
@SuppressLint({"SetJavaScriptEnabled","InflateParams"})
public class NewsWebActivity extends BaseActivity {
    // Set to this activity in init; newsWebClick uses it as the inflater and layout-manager
    // context, so the menu cannot be built before init.
    public Context context;
    // Replaced by a new PopupWindow on every press of the more button and null until the first
    // press, which is why both dismiss sites check for null first.
    public PopupWindow popupWindow;    // 下拉选择弹窗

    public String url;         // 地址
    // Read from the Intent extra "webType". Only the exact string "0" adds the share item and
    // reads the news title; null or any other value gives a refresh-only menu.
    public String webType;     // web 类型  0-新闻

    // Read from the Intent only when webType is "0", the same case in which the share item exists,
    // so the share text is the only place it is used.
    public String newsTitle;   // 新闻标题

    public ImageButton newsWebMore;            // 设置
    public TextView newsWebTitle;              // 标题
    public WebView webView;                    // 将要展示的web页面
    public RelativeLayout titleBar;
    public ProgressBar progressBar;

    // Handles both title-bar buttons. Each press of the more button builds a fresh menu view, item
    // list and adapter instead of reusing the previous popup.
    public void newsWebClick(View view) {
        switch (view.getId()) {
            case R.id.newsWebReturn:        // 返回按钮
                finish();
                break;
            case R.id.newsWebMore:          // 更多按钮（弹出菜单）
                LayoutInflater inflater = LayoutInflater.from(context);
                View popupView = inflater.inflate(R.layout.layout_drop_down_popup, null);
                RecyclerView recyclerView = popupView.findViewById(R.id.popupRecyclerView);

                String[] titleStr;
                int[] icons;
                // 根据不同类型选择列表内容
                if ("0".equals(webType)) {      // 新闻
                    titleStr = new String[]{"刷新", "分享"};
                    icons = new int[]{R.mipmap.shauxin, R.mipmap.fenxiang};
                } else {
                    titleStr = new String[]{"刷新"};
                    icons = new int[]{R.mipmap.shauxin};
                }
                List<PopupWindowVo> listData = new ArrayList<>();
                // titleStr and icons are built in parallel and must keep the same length and
                // order, since item i takes icon i and title i. The handler below relies on that
                // order too: position 0 is refresh and position 1 is share.
                for(int i = 0; i < titleStr.length; i ++){
                    PopupWindowVo popupWindowVo = new PopupWindowVo();
                    popupWindowVo.setIcon(icons[i]);
                    popupWindowVo.setTitle(titleStr[i]);
                    listData.add(popupWindowVo);
                }

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.i(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setItemAnimator(new k_2());

                PopupAdapter popupAdapter = new PopupAdapter(R.layout.item_recycle_popup, listData);
                recyclerView.setAdapter(popupAdapter);
                // When invoked, the lambda first dismisses any showing popup and then acts on the
                // position. In the refresh-only menu the list has one entry, so only position 0
                // can occur there.
                popupAdapter.i = (adapter, view1, position) -> {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    switch (position) {
                        case 0:     // 刷新
                            webView.k();
                            break;
                        case 1:     // 分享
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_SUBJECT, "湖南政务服务");  // 主题（可选填）
                            // The share text is three lines, e.g. a title T and url U give 湖南政务服务,
                            // T and U separated by newlines.
                            intent.putExtra(Intent.EXTRA_TEXT, "湖南政务服务"+"\n"+newsTitle+"\n"+url);
                            // Wrapping the intent in createChooser always shows the picker titled
                            // 分享到, so no app is chosen silently.
                            startActivity(Intent.createChooser(intent, "分享到"));
                            break;
                        default:
                            break;
                    }
                };
                // The new popup is stored in the field so onResume and the item lambda can dismiss
                // it later.
                popupWindow = O.a(popupView, this, newsWebMore, 125);
                // setBackgroundAlpha(0.5f) here is paired with setBackgroundAlpha(1f) in the
                // dismiss listener set next. Every dismissal, whether from an item tap, onResume
                // or elsewhere, therefore resets the alpha to 1.
                setBackgroundAlpha(0.5f);
                popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
                break;
            default:
                break;
        }
    }


    /**
     * 处理点击返回按钮事件
     */
    @Override
    public void onBackPressed() {
        if (webView.d()) {
            webView.g();
            return;
        }
        // 网页无法后退时交给返回键分发器处理
        e.a();
    }

    @Override
    public void onDestroy() {
        webView.a(true);
        super.onDestroy();
    }

    /**
     * 生命周期
     */
    @Override
    public void onPause() {
        super.onPause();
        webView.i();
    }
    @Override
    public void onResume() {
        super.onResume();
        webView.j();
        // Dismissing on resume means a menu opened before the activity left the foreground is not
        // still showing when the user returns.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void init() {
        // The extras must be read before webView.a(url) further down uses url. A missing "URL"
        // extra leaves url null, and that null reaches both webView.a and the share text.
        context = this;
        O.a(context,titleBar,"ll",0);

        // 获得界面跳转时数据
        url = getIntent().getStringExtra("URL");
        webType = getIntent().getStringExtra("webType");
        // Null-checked before equals, unlike the "0".equals form in newsWebClick; both forms treat
        // a null type as a non-news page.
        if (webType != null && webType.equals("0")) {
            newsTitle = getIntent().getStringExtra("newsTitle");
            String newsId = getIntent().getStringExtra("newsId");
        }

        // 滚动条是否显示（水平，垂直）
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        // WebView 设置
        p settings = webView.getSettings();
        settings.g(true);
        settings.c(true);
        settings.f(true);
        settings.a(p.a_2.NARROW_COLUMNS);
        settings.j(true);
        settings.b(true);
        settings.c(false);
        settings.k(true);
        settings.i(true);
        settings.a(true);
        settings.d(true);
        settings.e(true);
        settings.h(true);
        settings.a(Long.MAX_VALUE);
        settings.a(p.b_2.ON_DEMAND);
        settings.a(-1);

        webView.a(url);

        // 自己的WebViewClient
        webView.setWebViewClient(new NewsWebViewClient(this));

        // 自己的WebChromeClient
        webView.setWebChromeClient(new NewsWebChromeClient(this));

        // 下载监听事件
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            String fileName = "";
            // The name is the text after the first filename=" and before the last quote in the
            // header. For example, in attachment; filename="a.pdf" the marker starts at 12, plus
            // its 10 characters gives 22, and the last quote is at 27, yielding a.pdf. Without
            // that quoted form the name stays empty and the prompt says 该文件.
            if (contentDisposition.contains("filename=\"")) {
                fileName = contentDisposition.substring(
                    contentDisposition.indexOf("filename=\"") + 10,
                    contentDisposition.lastIndexOf("\"")
                );
            }
            String sureStr = new StringBuilder("确定要下载")
                .append(TextUtils.isEmpty(fileName) ? "该文件" : fileName)
                .append("吗").toString();
            Snackbar snackbar = Snackbar.a(webView, sureStr, Snackbar.LENGTH_SHORT);
            snackbar.f_3.setBackgroundResource(R.color.themeblue);
            int color = getResources().getColor(R.color.white);
            ((SnackbarContentLayout) snackbar.f_3.getChildAt(0)).getActionView()
                .setTextColor(color);
            // Accepting opens the download URL with ACTION_VIEW, so whatever app handles that URI
            // does the download, not this WebView.
            View.OnClickListener oeListener = v -> {
                Uri uri = Uri.parse(url);
                startActivity(new Intent(Intent.ACTION_VIEW,uri));
            };
            TextView action = ((SnackbarContentLayout) snackbar.f_3.getChildAt(0)).getActionView();
            if (!TextUtils.isEmpty("确定") && oeListener != null) {
                snackbar.o = true;
                action.setVisibility(View.VISIBLE);
                action.setText("确定");
                action.setOnClickListener(new o(snackbar, oeListener));
            } else {
                action.setVisibility(View.GONE);
                action.setOnClickListener(null);
                snackbar.o = false;
            }
            snackbar.f();
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nes_web;
    }

}
