/*
 * Hosts one micro-app's page in a WebView, with a title bar, a circular loading dialog and a
 * drop-down menu for refresh, collect, rate and share. initView reads the applyId, applyUrl and
 * applyName extras, configures the WebView and passes it applyUrl, then attaches
 * ApplyWebViewClient and ApplyWebChromeClient. It then builds the loading dialog, whose bar and
 * text those clients can reach through the static getters. applyWebClick handles the return and
 * more views bound by ApplyWebActivity_ViewBinding, and the more view builds a fresh popup on each
 * tap. The lifecycle overrides call into the WebView on pause, resume and destroy, and onResume
 * also closes a popup left open.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.service.common.activity.ApplyWebChromeClient;
import app.service.common.activity.ApplyWebViewClient;
import app.service.common.adapter.PopupAdapter;
import app.service.common.base.BaseActivity;
import app.service.common.util.UserSession;

import c.b.a.l_2;
import c.q.a.k_2;
import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.PopupWindowVo;
import com.galvilor.ServiceOfHunanGov.view.RoundProgressBar;
import com.tencent.smtt.sdk.WebView;

import f.m.b.b.p;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"SetJavaScriptEnabled", "InflateParams"})
public class ApplyWebActivity extends BaseActivity {

    public WebView webView;
    public ImageButton appWebMore;
    public TextView webTitle;
    public RelativeLayout titleBar;

    public String applyName, applyId, applyUrl;
    public l_2 dialog;
    public TextView loadingText;
    public RoundProgressBar loadingBar;
    public Context context;
    public PopupWindow popupWindow;
    // The tag is passed with "d" to O.a and is built from the runtime simple class name, e.g.
    // ApplyWebActivityTAG.
    public final String tag = getClass().getSimpleName() + "TAG";

    // 供WebView回调类访问
    public static TextView getLoadingText(ApplyWebActivity activity) {
        return activity.loadingText;
    }

    public static RoundProgressBar getLoadingBar(ApplyWebActivity activity) {
        return activity.loadingBar;
    }

    public static l_2 getDialog(ApplyWebActivity activity) {
        return activity.dialog;
    }

    public void applyWebClick(View view) {
        switch (view.getId()) {
            case R.id.appWebRetun:
                finish();
                break;
//            收藏、刷新
            case R.id.appWebMore:

                // A new popup view, item list and adapter are built on every tap, so menu state
                // such as the collected label lasts only for that popup.
                View popupView = LayoutInflater.from(context).inflate(R.layout
                        .layout_drop_down_popup, null);

                RecyclerView recyclerView = (RecyclerView) popupView
                        .findViewById(R.id.popupRecyclerView);

                // popupTitle and resourceId are parallel arrays, so menu position i shows title i
                // with icon i. The switch below relies on this order: 0 refresh, 1 collect, 2
                // rate, 3 share.
                String[] popupTitle = {"刷新", "收藏", "评分", "分享"};
                int[] resourceId = {R.mipmap.shauxin, R.mipmap.shoucang, R
                        .mipmap.haoping, R.mipmap.fenxiang};

                List<PopupWindowVo> popupWindowVoList = new ArrayList<>();

                for (int i = 0; i < popupTitle.length; i++) {
                    PopupWindowVo popupWindowVo = new PopupWindowVo();
                    popupWindowVo.setIcon(resourceId[i]);
                    popupWindowVo.setTitle(popupTitle[i]);
                    popupWindowVoList.add(popupWindowVo);
                }

                LinearLayoutManager linearLayoutManager = new
                        LinearLayoutManager(context);
                linearLayoutManager.i(LinearLayoutManager.VERTICAL);

                recyclerView.setItemAnimator(new k_2());
                recyclerView.setLayoutManager(linearLayoutManager);

                PopupAdapter popupAdapter = new
                        PopupAdapter(
                        R.layout.item_recycle_popup, popupWindowVoList);
                recyclerView.setAdapter(popupAdapter);

//                    获取当前微应用收藏信息
                O.a(context, "1", applyId, result -> {

                    O.a("d", tag, result);

                    // Only the exact result string "true" relabels item 1. Case 1 below reads that
                    // label to decide whether to send another collect request.
                    if (result.equals("true")) {
                        PopupWindowVo popupWindowVo = popupWindowVoList.get(1);
                        popupWindowVo.setIcon(R.mipmap.shoucang_select);
                        popupWindowVo.setTitle("已收藏");
                        popupAdapter.a.b();
                    }
                });

                // Any menu choice first closes the popup if it is still showing, before acting on
                // the position.
                popupAdapter.i = (adapter, itemView, position) -> {

                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    switch (position) {
//                                刷新
                        case 0:
                            // Refresh shows the loading dialog built in initView before calling
                            // webView.k().
                            dialog.show();
                            webView.k();
                            break;
//                              收藏微应用
                        case 1:
                            // Whether a request is sent depends on the label set by the status
                            // check above; if the check has not relabelled item 1, a request goes
                            // out. The result is passed to O.a either way, but the menu label is
                            // not changed here.
                            if (popupWindowVoList.get(position).getTitle().equals("已收藏")) {
                                O.a("d", tag, "已收藏");
                            } else {
                                O.a(context, applyId, "1", (isCollect,
                                                            message) -> {
                                    O.a(context, isCollect, message);
                                    O.a("d", tag, "收藏是否成功：" + isCollect + "收藏信息：" + message);
                                });
                            }
                            break;
//                                评分
                        case 2:
                            // Inside the lambda, return ends only this click's handling, with the
                            // same effect as break. Signed-out users go to LoginActivity instead
                            // of GradeActivity.
                            if (!UserSession.isLoggedIn(context)) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                startActivity(intent);
                                return;
                            }
                            Intent gradeIntent = new Intent(context, GradeActivity.class);
                            gradeIntent.putExtra("targetType", "1");
                            gradeIntent.putExtra("targetId", applyId);
                            startActivity(gradeIntent);
                            break;
//                                app分享
                        case 3:
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "湖南政务服务");
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "湖南政务服务" + "\n" +
                                    applyName +
                                    "\n" + applyUrl);
                            startActivity(Intent.createChooser(shareIntent, "分享到"));
                            break;
                    }
                };

                // The popup returned by O.a is kept in popupWindow so that menu choices and
                // onResume can dismiss it. The window behind is dimmed to half alpha until the
                // dismiss listener restores full alpha.
                popupWindow = O.a(popupView, context, appWebMore, 140);
                setBackgroundAlpha(0.5f);
                popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_web;
    }


    @Override
    public void initView() {

        context = this;

        O.a(context, titleBar, "ll", 0);

        applyId = getIntent().getStringExtra("applyId");
        applyUrl = getIntent().getStringExtra("applyUrl");
        applyName = getIntent().getStringExtra("applyName");

//        配置WebView
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        p webSettings = webView.getSettings();

//        如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.g(true);
        webSettings.f(true);
        webSettings.d(true);
        webSettings.e(true);
        webSettings.h(true);
//        设置布局算法
        webSettings.a(p.a_2.NARROW_COLUMNS);
        webSettings.j(true);
        webSettings.b(true);
        webSettings.c(false);

        webSettings.k(true);
        webSettings.i(true);
        webSettings.a(true);
        webSettings.a(Long.MAX_VALUE);
//        插件按需启用
        webSettings.a(p.b_2.ON_DEMAND);
        webSettings.a(-1);

//        设置标题
        webTitle.setText(applyName);
//        设置显示网址
        webView.a(applyUrl);

        webView.setWebViewClient(new ApplyWebViewClient(this));

        webView.setWebChromeClient(new ApplyWebChromeClient(this));

//        圆圈加载动画
        l_2.a_2 builder = new l_2.a_2(context,
                R.style.dialogStyle);

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_web_loading, null);

        loadingBar = (RoundProgressBar) dialogView.findViewById(R
                .id.loading_progress_bar);
        // The bar runs from 0 to 100 and starts at 1. Its own text size is set to 0.
        loadingBar.setMax(100);
        loadingBar.setProgress(1);
        loadingBar.setRoundWidth(5);//设置圆环的宽度
        loadingBar.setCricleColor(getResources().getColor(R.color.darkgray));// 设置圆环的颜色
        loadingBar.setTextSize(0);
        loadingBar.setCricleProgressColor(getResources().getColor(R.color.white));
        // 设置圆环进度颜色

        loadingText = (TextView) dialogView.findViewById(R.id.loading_progress_text);

        builder.a.z = dialogView;

        builder.a.y = 0;
        builder.a.E = false;

        // The dialog is not shown in initView. The refresh item shows it, and the WebView clients
        // can reach it through getDialog.
        dialog = builder.b();
        dialog.setCanceledOnTouchOutside(false);

//        返回键监听
        dialog.setOnKeyListener(
                (dialogInterface, i, keyEvent) -> {

                    // Only the first back press (repeat count 0) dismisses the dialog and finishes
                    // the activity, so a held key does not act again. Returning false leaves the
                    // key event unconsumed.
                    if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                        dialogInterface.dismiss();
                        finish();
                    }
                    return false;
                });
//        统计微应用点击量
        String[] statisticsData = new String[]{"微应用-" + applyName, applyUrl, "1", applyId, "1"};
        O.a(context, "3", statisticsData);
    }

    @Override
    public void onDestroy() {
        // webView.a(true) runs before super.onDestroy, while the activity is still alive.
        webView.a(true);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.i();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.j();
        // A popup still showing when the activity comes back to the front is closed, so an old
        // menu is not left over the page.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
