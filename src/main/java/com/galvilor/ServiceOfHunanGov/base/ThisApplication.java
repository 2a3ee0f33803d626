/*
 * Sets up process-wide services when the app starts. These are the default pull-to-refresh header
 * and footer for SmartRefreshLayout, the shared OkGo HTTP client that OkGo requests such as the
 * weather query go through, the database manager's context, the push SDK and the X5 web core. The
 * refresh creators are installed in a static initializer, so they exist before any layout is
 * built. onCreate configures the rest in sequence, with OkGo initialised before anything else can
 * send a request.
 */
package com.galvilor.ServiceOfHunanGov.base;

import android.app.Application;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.service.GetuiIntentService;
import com.galvilor.ServiceOfHunanGov.service.GetuiPushService;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;

import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.sdk.QbSdk;

import app.common.DbManager;

import androidx.core.content.ContextCompat;
import e.t.CommonUtils;

import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

/*mark:完成Application的配置*/
public class ThisApplication extends Application {

    /*flag:统一所有Fragment的刷新时下拉的头*/
    static {
        // The lambda runs for each layout that needs a default header, and it sets that layout's
        // primary and accent colours before returning a fresh ClassicsHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                (context, layout) -> {
                    layout.setPrimaryColorsId(R.color.bgash, R.color.black);//全局设置主题颜色
                    return new ClassicsHeader(context);
                });
        //统一所有上拉加载的尾部
        SmartRefreshLayout.setDefaultRefreshFooterCreator(
                (context, layout) -> {
                    // Every layout that receives this default footer has load-more turned off.
                    layout.setEnableLoadMore(false);
                    ClassicsFooter footer = new ClassicsFooter(context);
                    //统一两个图标的尺寸
                    View arrowView = footer.mArrowView;
                    View progressView = footer.mProgressView;
                    ViewGroup.LayoutParams arrowParams = arrowView.getLayoutParams();
                    ViewGroup.LayoutParams progressParams = progressView.getLayoutParams();
                    // The chained assignments give the arrow and progress icons the same 20dp
                    // width and height, so they line up when the footer swaps one for the other.
                    arrowParams.width = progressParams.width = SmartUtil.dp2px(20.0F);
                    arrowParams.height = progressParams.height = SmartUtil.dp2px(20.0F);
                    arrowView.setLayoutParams(arrowParams);
                    progressView.setLayoutParams(progressParams);
                    footer.setPrimaryColor(ContextCompat.getColor(footer.getContext(), R.color.bgash));
                    footer.setAccentColor(ContextCompat.getColor(footer.getContext(), R.color.black));
                    return footer;
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        /*配置OkGo*/
        HttpHeaders headers = new HttpHeaders();
        // Each OkGo request carries a User-Agent made of "Android-" followed by the device's
        // Build.MODEL.
        headers.put("User-Agent", "Android-" + Build.MODEL);
        HttpParams params = new HttpParams();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);//log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO);//log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(loggingInterceptor);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);//全局的连接超时时间
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);//全局的读取超时时间
        builder.writeTimeout(20000, TimeUnit.MILLISECONDS);//全局的写入超时时间
        // Cookies are persisted through SPCookieStore in SharedPreferences, so they survive app
        // restarts.
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));
        // These global settings apply to every OkGo request unless a request overrides them.
        // params is empty, so no common parameters are actually added.
        OkGo.getInstance().init(this)                            //必须调用初始化
                .setOkHttpClient(builder.build())               //必须设置OkHttpClient
                .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式
                .setCacheTime(-1)            //全局统一缓存时间
                .setRetryCount(1)                               //全局统一超时重连次数
                .addCommonHeaders(headers)                      //全局公共头
                .addCommonParams(params);
        // DbManager is given the application context, which lives as long as the process.
        DbManager.instance.context = this;
        /*个推配置*/
        PushManager.getInstance().initialize(this, GetuiPushService.class);
        PushManager.getInstance().registerPushIntentService(this, GetuiIntentService.class);
        // The X5 core initialises asynchronously, and the callbacks only log whether the view
        // initialised.
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            public void onViewInitFinished(boolean initialized) {
                CommonUtils.log("d", "app", " onViewInitFinished is " + initialized);
            }
        });

    }
}
