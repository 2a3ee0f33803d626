/*
 * Sets up process-wide defaults for the app. A static block stores two lambdas on
 * SmartRefreshLayout, and each one builds a fresh ClassicsHeader or ClassicsFooter for the layout
 * it is given. That block runs when the class loads, before onCreate. onCreate builds one
 * OkHttpClient from a builder and installs it on the shared OkGo instance, together with a
 * User-Agent header, cache mode and retry settings. It then starts Bugly crash reporting and
 * registers GetuiPushService and GetuiIntentService through g_2.a.
 */
package com.galvilor.ServiceOfHunanGov.base;

import android.app.Application;
import android.os.Build;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.service.GetuiIntentService;
import com.galvilor.ServiceOfHunanGov.service.GetuiPushService;
import com.igexin.sdk.g_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;

import f.i.a.h.HttpsUtils;
import f.i.a.j.HttpHeaders;
import f.i.a.j.HttpParams;
import f.i.a.b.CacheMode;
import f.i.a.OkGo;
import f.i.a.e.CookieJarImpl;
import f.i.a.e.a.a_2;
import f.i.a.i.HttpLoggingInterceptor;

import j.OkHttpClient;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

public class BaseApplication extends Application {
    static {
        //设置全局默认配置
        SmartRefreshLayout.b = (context, layout) -> {
            //指定为经典Header
            layout.a(R.color.bgash, R.color.black);
            return new ClassicsHeader(context, null, 0);
        };
        // Each call returns a new footer, because an Android view can have only one parent, so one
        // footer instance could not serve several layouts.
        SmartRefreshLayout.a = (context, layout) -> {
            //指定全局为经典的Footer
            layout.d(false);
            return new ClassicsFooter(context, null, 0).a(20.0F).d(R.color.white).b(R.color.black);
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
        HttpHeaders httpHeaders = new HttpHeaders();
        // Joins the device's OS release, brand and model with slashes, so release 12, brand acme
        // and model x1 give "Android 12/acme/x1".
        StringBuilder userAgent = new StringBuilder("Android ");
        userAgent.append(Build.VERSION.RELEASE).append("/")
                .append(Build.BRAND).append("/")
                .append(Build.MODEL);
        httpHeaders.b("User-Agent", userAgent.toString());

        HttpParams httpParams = new HttpParams();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.a(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.a(Level.INFO);
        builder.a(loggingInterceptor);

        // 超时设置
        builder.b(60000L, TimeUnit.MILLISECONDS);
        builder.c(60000L, TimeUnit.MILLISECONDS);
        // All three values are in milliseconds: the two 60000 calls are 60 s each and this one is
        // 20 s.
        builder.a(20000L, TimeUnit.MILLISECONDS);

        // 自动管理cookie
        builder.i = new CookieJarImpl(new a_2(this));

        // https相关设置
        HttpsUtils.SSLParams sslParams1 = HttpsUtils.a();
        builder.a(sslParams1.a, sslParams1.b);

        // OkGo 全局配置
        OkGo okGo = OkGo.a_2.a;
        okGo.b = this;
        // The client is taken from builder only here, so any builder setting must be added above
        // this line to reach OkGo.
        OkHttpClient okHttpClient = builder.a();
        O.b(okHttpClient, "okHttpClient == null");
        okGo.d = okHttpClient;
        okGo.h = CacheMode.REQUEST_FAILED_READ_CACHE;  //全局统一缓存模式
        okGo.i = -1L;                                  //全局统一缓存时间
        okGo.g = 1;                                    //全局统一超时重连次数
        // The header and parameter holders are created only when null, so an existing instance on
        // the shared OkGo object is reused rather than replaced.
        if (okGo.f_3 == null) {
            okGo.f_3 = new HttpHeaders();
        }
        okGo.f_3.a(httpHeaders);                       //全局公共头
        if (okGo.e == null) {
            okGo.e = new HttpParams();
        }
        okGo.e.a(httpParams);                          //全局公共参数
        CrashReport.initCrashReport(this);  //全局初始化崩溃上报
        // 个推推送初始化
        g_2.a.initialize(this, GetuiPushService.class);
        g_2.a.registerPushIntentService(this, GetuiIntentService.class);

    }
}
