/*
 * Base for screens. onCreate registers the activity in AppManager's list, inflates the subclass
 * layout, binds views with ButterKnife, makes the status bar translucent with dark icons and then
 * calls loadData. onDestroy unregisters the activity and cancels OkGo requests tagged with it, and
 * getResources pins the font scale to 1.
 */
package app.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;


import app.ui.common.ToastHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.IOException;

import org.json.JSONException;

/**
 * <p>公共的Activity类
 * <pre>
 *     1、设置状态栏颜色
 *     2、设置Activity跳转动画
 *     3、设置屏幕透明度
 * </pre>
 */
public abstract class BaseActivity extends AnimatedActivity {
    public AppManager appManager = AppManager.instance;

    /**
     * 设置屏幕透明度
     */
    public void setWindowAlpha(float value) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = value;
        getWindow().setAttributes(lp);
    }
    /**
     * 固定字体缩放比例为1，防止系统字体大小改变布局
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // For example, a system font scale of 1.3 is reset to 1 in the shared Configuration on
        // each call that sees a different value, so text sizes stay as designed.
        if (res != null && res.getConfiguration().fontScale != 1) {
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1;
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appManager.activities.add(this);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(getLayoutId());
        /*绑定控件*/
        ButterKnife.bind(this);
        Window win = getWindow();
        QMUIStatusBarHelper.translucent(win);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Any exception from loadData, including IOException and JSONException, is only printed,
        // so the screen still opens.
        try {
            /*初始化数据*/
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载数据
     */
    public abstract void loadData() throws IOException, JSONException;

    @Override
    public void onDestroy() {
        super.onDestroy();
        appManager.activities.remove(this);
        // Only requests started with this activity as their OkGo tag are cancelled.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
    }

    /**
     * 返回当前Activity的布局
     */
    public abstract int getLayoutId();

    public  void  showMessage(ToastHelper.ToastState state,int id){
        ToastHelper.showToastWithState(BaseActivity.this,state, getString(id));
    }
}
