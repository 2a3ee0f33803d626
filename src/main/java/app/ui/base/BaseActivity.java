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

import e.h.l.r;

import app.ui.common.ToastHelper;
import h.m.a.r.c_2;
import h.m.a.r.f_2;
import h.m.a.r.g_2;
import h.m.a.r.h_2;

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
        setContentView(getLayoutId());
        /*绑定控件*/
        ButterKnife.bind(this);
        Window win = getWindow();
        boolean needsTransition = true;
        if (c_2.f.contains("essential") && Build.VERSION.SDK_INT < 26) {
            needsTransition = false;
        }
        if (needsTransition) {
            if (f_2.a()) {
                final View decor = win.getDecorView();
                if (decor != null) {
                    if (r.y(decor)) {
                        h_2.a(win, decor);
                    } else {
                        decor.addOnAttachStateChangeListener(new g_2(win));
                    }
                }
            }
            if (c_2.a(8) || (!TextUtils.isEmpty(c_2.b) && Build.VERSION.SDK_INT < 23)) {
                win.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                int vis = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                win.getDecorView().setSystemUiVisibility(vis);
                if (Build.VERSION.SDK_INT >= 23 && (!c_2.g() && !c_2.f())) {
                    win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    win.setStatusBarColor(Color.TRANSPARENT);
                } else {
                    win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    win.setStatusBarColor(0x40000000);
                }
            }
        }
        if (!c_2.f()) {
            if (h_2.c != 0) {//如果已经不是默认值了
                if (h_2.c == 1) {
                    h_2.c(getWindow(), true);
                } else if (h_2.c == 2) {
                    h_2.b(getWindow(), true);
                } else if (h_2.c == 3) {
                    h_2.a(getWindow(), true);
                }
            } else {
                //记录当前状态
                boolean hadSetStatusBarColorForFlyMe = (("v9".equals(c_2.b) && Build.VERSION.SDK_INT < 23) || "v5".equals(c_2.b) || "v6".equals(c_2.b) || "v7".equals(c_2.b) || "v8".equals(c_2.b)) && h_2.c(getWindow(), true);
                if (hadSetStatusBarColorForFlyMe) {
                    h_2.c = 1;
                } else {
                    boolean hadSetStatusBarColorForMIUI = h_2.b(getWindow(), true);
                    if (hadSetStatusBarColorForMIUI) {
                        h_2.c = 2;
                    } else {
                        if (Build.VERSION.SDK_INT >= 23) {
                            h_2.a(getWindow(), true);
                            h_2.c = 3;
                        }
                    }
                }
            }
        }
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
        h.l.a.a.b.a.a(this);
    }

    /**
     * 返回当前Activity的布局
     */
    public abstract int getLayoutId();

    public  void  showMessage(ToastHelper.ToastState state,int id){
        ToastHelper.showToastWithState(BaseActivity.this,state, getString(id));
    }
}
