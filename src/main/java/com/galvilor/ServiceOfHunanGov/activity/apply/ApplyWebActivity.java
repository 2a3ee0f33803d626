/*
 * Hosts a micro app's web page in the smtt WebView together with a menu of actions. loadData reads
 * the app id, URL, name and login flag from the intent and builds a title bar whose more button
 * opens a popup menu. The menu offers refresh, collect, score and share. loadData then builds the
 * loading dialog, configures the WebView and loads the URL, adding the user id as uId when the
 * flag is "1". Last, it attaches the page clients and reports the visit. userId is read at start
 * and again on every resume, and the popup and menu actions use these fields. The WebView follows
 * the activity's pause, resume and destroy, and onDestroy also ends the EventBus registration from
 * loadData.
 */
package com.galvilor.ServiceOfHunanGov.activity.apply;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.account.LoginActivity;
import com.galvilor.ServiceOfHunanGov.activity.score.ScoreActivity;
import app.apply.ApplyWebChromeClient;
import app.apply.ApplyWebViewClient;
import app.list.adapter.PopupHomeAdapter;
import app.ui.base.BaseActivity;
import app.common.MoreTitleBar;
import com.galvilor.ServiceOfHunanGov.entity.Bean;
import com.galvilor.ServiceOfHunanGov.entity.eventbus.CollectEvent;
import app.ui.common.PopupHelper;
import app.ui.common.ToastHelper;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import e.t.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @title: 微应用网页
 */
@SuppressLint("SetJavaScriptEnabled")
public class ApplyWebActivity extends BaseActivity {


    /**
     * Filled in by ApplyWebActivity_ViewBinding, which must run before loadData touches the
     * WebView.
     */
    @BindView(R.id.appWebView)
    public WebView webView;
    //全局用户ID
    public String userId;
    //微应用id
    public String applyId;
    //微应用url
    public String applyUrl;
    //微应用名称
    public String applyName;
    //判断是否登录
    public String judgeLogin;
    //微应用链接加载框
    public AlertDialog loadingDialog;
    //全局上下文
    public Context context;
    //微应用更多建（popupwindow）
    public PopupWindow popupWindow;
    //进度条
    public QMUIProgressBar progressBar;
    //显示进度条百分比数字
    public TextView loadingProgressText;
    //标题栏
    public MoreTitleBar titleBar;
    //打印日志标志位
    public final String  tag= ApplyWebActivity.class.getName() + "TAG";

    
    /**
     * Everything below runs once. The popup, however, is rebuilt on each tap of the more button.
     */
    @Override
    public void loadData() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        context = this;
        applyId = getIntent().getStringExtra("applyId");
        applyUrl = getIntent().getStringExtra("applyUrl");
        applyName = getIntent().getStringExtra("applyName");
        judgeLogin = getIntent().getStringExtra("judgeLogin");
        // Both the menu actions and the uId added to the URL use this value. onResume refreshes
        // it, but the URL already loaded keeps the value read here.
        userId = PopupHelper.getUserId(context);

        /**
         *  创建带更多按钮的标题栏
         */
        MoreTitleBar moreTitleBar = new MoreTitleBar(this);
        /*设置TextView中显示的文本*/
        moreTitleBar.titleView.setText(applyName);
        /*设置状态栏颜色*/
        moreTitleBar.setStatusBarColor(R.color.white);
        // Kept as a field because the popup listener anchors the menu to this bar's more view.
        titleBar = moreTitleBar;
        /**
         * 返回右边TextView作用:显示更多图片icon
         */
        /**
         * void setCompoundDrawablesRelativeWithIntrinsicBounds (Drawable start, Drawable top, Drawable end, Drawable bottom)
         * void setOnClickListener (View.OnClickListener l)
         */
        //设置icon
        titleBar.getMoreTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.mipmap.icon_home_more), null);
        //添加监听函数
        titleBar.getMoreTextView().setOnClickListener(v -> {
            // Each tap inflates a new popup view, item list and adapter, so collect state from an
            // earlier popup is not carried over.
            View popupView = View.inflate(context, R.layout.layout_drop_down_popup, null);
            RecyclerView recyclerView = popupView.findViewById(R.id.popupRecyclerView);
            // Parallel arrays: title i is paired with icon i, and positions 0 to 3 are the cases
            // of the item switch below.
            String[] strings = {"刷新", "收藏", "评分", "分享"};
            int[] icons = {R.mipmap.icon_menu_refresh, R.mipmap.icon_menu_collection, R.mipmap.icon_menu_evaluation, R.mipmap.icon_menu_share};
            List<Bean> beans = new ArrayList<>();
            for (int i = 0; i < strings.length; i++) {
                Bean bean = new Bean();
                bean.setIcon(icons[i]);
                bean.setTitle(strings[i]);
                beans.add(bean);
            }

            /**
             * new LinearLayoutManager(Context context)
             */
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);

            /**
             * 垂直排列弹出菜单
             */
            layoutManager.setOrientation(RecyclerView.VERTICAL);

            /**
             * 创建一个条目动画效果
             * RecyclerView.setItemAnimator (RecyclerView.ItemAnimator animator)
             */
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            /**
             * 设置布局管理
             * RecyclerView.setLayoutManager(RecyclerView.LayoutManager layout)
             */
            recyclerView.setLayoutManager(layoutManager);

            PopupHomeAdapter popupHomeAdapter = new PopupHomeAdapter(R.layout.item_recycle_popup, beans);
            recyclerView.setAdapter(popupHomeAdapter);
            //已登录时查询是否已收藏，已收藏则更新菜单项
            if (!"".equals(userId) && userId != null) {
                // The check is asynchronous, so the popup may already be showing when it answers.
                // On success it changes item 1 in the same list the adapter holds and redraws it,
                // which also lets the collect case below tell that the app is already collected.
                CommonUtils.isCollected(userId, "1", applyId, (success) -> {
                    if (success) {

                        Bean bean = beans.get(1);
                        bean.setIcon(R.mipmap.icon_menu_collection_select);
                        bean.setTitle("已收藏");
                        popupHomeAdapter.notifyDataSetChanged();
                    }

                });
            }
            //弹出框的item是你List<Bean>的一项，并不是你自己设置的根布局的item
            popupHomeAdapter.setOnItemClickListener((adapter, view, position) -> {
                //点击菜单项时隐藏popup
                if (popupWindow != null && popupWindow.isShowing())
                    popupWindow.dismiss();
                // Positions follow the order of the beans list built above.
                switch (position) {
                    case 0: {
                        // The dialog is created later in loadData, but it already exists by the
                        // time any menu item can be tapped.
                        loadingDialog.show();
                        webView.reload();
                        break;
                    }
                    case 1: {
                        //判断是否登录
                        if ("".equals(userId) || userId == null) {
                            startActivity(new Intent(context, LoginActivity.class));
                            return;
                        }
                        // "已收藏" is the title set by the isCollected callback, so an app already
                        // known to be collected sends no second request.
                        if ("已收藏".equals(beans.get(position).getTitle())) {
                            CommonUtils.log("d", tag, "已收藏");
                            break;
                        }
                        // Same collect call as on the info page. Only a toast and a log follow,
                        // and the menu item is not updated, because the popup was already
                        // dismissed above.
                        CommonUtils.addCollection(userId, applyId, "1", (success, msg) -> {
                            ToastHelper.showToastWithState(this, success ? ToastHelper.ToastState.success : ToastHelper.ToastState.error, msg);
                            CommonUtils.log("d", tag, "收藏是否成功：" + success + ("收藏信息：" + msg));
                        });
                        break;
                    }
                    case 2: {
                        if ("".equals(userId) || userId == null) {
                            startActivity(new Intent(context, LoginActivity.class));
                            return;
                        }
                        // Opens scoring with target type "1" and this app's id, the same as the
                        // info page.
                        Intent intent = new Intent(context, ScoreActivity.class);
                        intent.putExtra("targetType", "1");
                        intent.putExtra("targetId", applyId);
                        startActivity(intent);
                        break;
                    }
                    case 3: {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, "示例应用");
                        intent.putExtra(Intent.EXTRA_TEXT, "示例应用\n" + applyName + "\n" + applyUrl);
                        // Shares the same three-line text as the info page.
                        startActivity(Intent.createChooser(intent, "分享到"));
                        break;
                    }
                }
            });
            // Kept in a field so that the item listener and onResume can dismiss it.
            popupWindow=PopupHelper.showPopup(popupView,context,titleBar.getMoreTextView(),140);
            // The window is dimmed while the menu shows. The dismiss listener restores full
            // opacity, so closing the menu from an item tap or from onResume both undo the dim.
            setWindowAlpha(0.5f);
            popupWindow.setOnDismissListener(() -> setWindowAlpha(1.0f));
        });
        AlertDialog.Builder loadingDialogBuilder = new AlertDialog.Builder(context, R.style.dialogStyle);
        /**
         * 当AlertDialog需要显示的是一个自定义风格的布局的时候需要用到
         */
        /**
         * static View inflate (Context context, int layoutResource, ViewGroup root)
         * <T extends View> T findViewById (int id)
         */
        View loadingDialogView = View.inflate(context, R.layout.dialog_web_loading, null);
        // Kept in fields so that code outside this method can update the dialog's progress bar and
        // percentage text.
        progressBar = loadingDialogView.findViewById(R.id.loading_progress_bar);
        loadingProgressText = loadingDialogView.findViewById(R.id.loading_progress_text);

        /**
         * AlertDialog的显示内容：标题、正文、按钮、自定义显示布局等。通过 Builder 可方便地添加这些内容。
         */
        loadingDialogBuilder.setView(loadingDialogView);
        loadingDialog = loadingDialogBuilder.create();
        /**
         * void setCanceledOnTouchOutside(boolean cancel):点击屏幕对话框意外的部分对话框是否关闭
         * void setOnKeyListener(final OnKeyListener onKeyListener):设置键盘事件
         */
        loadingDialog.setCanceledOnTouchOutside(false);
        // Because the dialog takes the back key while it is showing, this listener lets a back
        // press close it and also leave the page. Only the first event of a press (repeat count 0)
        // counts, not held-key repeats.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                /**
                 * 按下返回键时关闭对话框并退出界面
                 */
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                    /**
                     *  void dismiss():关闭出现在屏幕上的对话框
                     */
                    dialogInterface.dismiss();
                    finish();
                }
                // Returning false leaves the event unconsumed, so the dialog's own key handling
                // still runs after this one.
                return false;
            }
        });
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        //配置WebView属性
        WebSettings webSettings = webView.getSettings();
        // JavaScript is turned on for the pages; the class-level SuppressLint quiets the lint
        // warning about it.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        // With this and automatic window opening enabled, a page's requests for new windows reach
        // the chrome client set below.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Long.MAX_VALUE sets no practical size limit on the app cache.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setCacheMode(-1);




        /**
         * webView
         * 判断微应用url
         */
        //打印日志
        CommonUtils.log("d", tag, ("&uId=") + userId);

        //判断是否需要带上用户id
        if ("1".equals(judgeLogin)) {
            //判断是否有？号，解决微应用带参地址加载问题
            if (applyUrl.contains("?")) {
                //加载微应用地址
                webView.loadUrl(applyUrl + "&uId=" + userId);
                //打印日志
                CommonUtils.log("d", tag, applyUrl + "&uId=" + userId);
            } else {
                // Picks the separator by whether the URL already has a query. With user 7, "a?b=1"
                // becomes "a?b=1&uId=7" and "a" becomes "a?uId=7". A null userId is added as the
                // text "null".
                webView.loadUrl(applyUrl + "?uId=" + userId);
                CommonUtils.log("d", tag, applyUrl + "?uId=" + userId);
            }
        } else {
            //加载微应用地址
            webView.loadUrl(applyUrl);
        }
        // The clients receive this activity so that their callbacks can reach its views and
        // fields.
        webView.setWebViewClient(new ApplyWebViewClient(this));
        webView.setWebChromeClient(new ApplyWebChromeClient(this));
        // The first entry is "微应用-" plus the app name, followed by the URL, "1", the app id and
        // "1". The array and event type "3" are handed unchanged to reportEvent.
        String[] paramString = {"微应用-" + applyName, applyUrl, "1", applyId, "1"};
        CommonUtils.reportEvent(context, "3", paramString);
    }


    @Override
    public void onDestroy() {
        // Passing true clears disk cache files as well as memory. destroy comes after it and
        // before super, and the WebView is not used after this point.
        webView.clearCache(true);
        webView.destroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the WebView with the activity suspends its page work while the activity is
        // hidden.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        // Read on every resume, unlike the info page, so that a login or logout done elsewhere
        // reaches the menu actions.
        userId = PopupHelper.getUserId(context);
        // A menu left open when the activity was left is closed on return, and its dismiss
        // listener restores the window alpha.
        if(popupWindow!=null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    /**
     * 打印收到的收藏事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userCollectEvent(CollectEvent gson) {
        // Only logs the event's message and collect flag.
        CommonUtils.log("d", "CollectEvent", gson.getMessage() + "--" + gson.isCollect());
    }

    @Override
    public int getLayoutId() {
        // Layout that holds the appWebView id bound by ApplyWebActivity_ViewBinding.
        return R.layout.activity_apply_web;
    }
}
