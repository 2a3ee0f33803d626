/*
 * Hosts three weather pages (forecast, air quality, life index) in one frame and lets the user
 * change the city or ask for a fresh location. initView restores the saved city, chooses the first
 * page from the "KEY" extra and builds an AMap location client whose callback is held in
 * locationListener. A city can be picked by tapping the header or through the dialog that
 * weatherClick opens; either way CityActivity is started with request code 1990. onActivityResult
 * then shows, saves and broadcasts the new city as a CityEvent. weatherClick also saves a
 * screenshot of the window and offers it to the system share sheet.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import common.utils.ViewUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.fragment.AirQualityFragment;
import com.galvilor.ServiceOfHunanGov.fragment.LifeIndexFragment;
import com.galvilor.ServiceOfHunanGov.fragment.WeatherFragment;

import app.main.ui.base.BaseActivity;
import app.main.ui.event.CityEvent;
import app.main.ui.listener.WeatherLocationCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lib.bus.rx.RxBus;

@SuppressLint("InflateParams")
public class WeatherActivity extends BaseActivity implements View.OnClickListener {

    public TextView tvCity;
    public RelativeLayout titleBar;
    public Context context;
    /**
     * Keys 0, 1 and 2 hold the weather, air quality and life-index pages; getFragment reads from
     * it, so initFragments must fill it first.
     */
    public SparseArray<Fragment> fragments;
    /**
     * Assigned in initFragments after the first page is shown; showFragment branches on whether it
     * is set.
     */
    public Fragment currentFragment;
    public FragmentManager fragmentManager;
    public AMapLocationClientOption locationOption = null;
    public AMapLocationClient locationClient = null;
    /**
     * Also used as the title of the shared screenshot in the media store.
     */
    public String intentKey;
    /**
     * Rebuilt on every tap of the location icon; onClick dismisses it after any of its three
     * buttons.
     */
    public AlertDialog cityDialog;
    public AMapLocationListener locationListener = new WeatherLocationCallback(this);

    /**
     * @param activity 用于获取资源的上下文
     * @param code     天气代码
     * @param weather  天气文本
     * @return Drawable 天气图标的
     * @description 天气代码对应的天气图标
     */
    public static Drawable getWeatherIcon(Context activity, String code, String weather) {
        // Starts from the sunny icon w0. An unknown code keeps it, and so does a "yu" or "xue"
        // text containing none of 小, 中, 大, 暴, or a "lei" text without 阵雨. code must not be null,
        // because switching on a null String throws NullPointerException; weather is read only for
        // "yu", "lei" and "xue".
        Drawable icon = activity.getResources().getDrawable(R.mipmap.w0);

        //当天的天气
        switch (code) {
            case "yu":
                // The checks run from light to heavy and the first match wins, so "小到中雨" gets the
                // light-rain icon w7, not w8.
                if (weather.contains("小")) {
                    icon = activity.getResources().getDrawable(R.mipmap.w7);//小雨
                } else if (weather.contains("中")) {
                    icon = activity.getResources().getDrawable(R.mipmap.w8);//中雨
                } else if (weather.contains("大")) {
                    icon = activity.getResources().getDrawable(R.mipmap.w9);//大雨
                } else if (weather.contains("暴")) {
                    icon = activity.getResources().getDrawable(R.mipmap.w10);//暴雨
                }
                break;
            case "yun":
                icon = activity.getResources().getDrawable(R.mipmap.w1);//多云
                break;
            case "qing":
                icon = activity.getResources().getDrawable(R.mipmap.w0);//晴天
                break;
            case "lei":
                if (weather.contains("阵雨")) {
                    icon = activity.getResources().getDrawable(R.mipmap.w3);//雷阵雨
                }
                break;
            case "yin":
                icon = activity.getResources().getDrawable(R.mipmap.w2);//阴天
                break;
            case "xue":
                if (weather.contains("小")) {
                    icon = activity.getResources().getDrawable(R.mipmap.w14);//小雪
                } else if (weather.contains("中")) {
                    icon = activity.getResources().getDrawable(R.mipmap.w15);//中雪
                } else if (weather.contains("大")) {
                    icon = activity.getResources().getDrawable(R.mipmap.w16);//大雪
                } else if (weather.contains("暴")) {
                    icon = activity.getResources().getDrawable(R.mipmap.w17);//暴雪
                }
                break;
        }
        return icon;
    }


    /**
     * 替换Fragment
     *
     * @param position 要替换的位置
     */
    public void showFragment(int position) {
        // On the first call, from initFragments, currentFragment is still null, so only the last
        // branch runs; later calls branch on whether the target page has already been added.
        FragmentTransaction transaction = fragmentManager.a();
        if (currentFragment != null) {
            if (getFragment(position).isAdded()) {
                transaction.c(currentFragment);
                transaction.e(getFragment(position));
                transaction.b();
            } else {
                transaction.c(currentFragment);
                transaction.a(R.id.weatherFrameLayout, getFragment(position));
                transaction.b();
            }
        } else {
            transaction.a(R.id.weatherFrameLayout, getFragment(position));
            transaction.b();
        }

    }

    /**
     * 获取主页的Fragment
     *
     * @param position 要替换的位置
     */
    public Fragment getFragment(int position) {
        Fragment fragment;
        // Positions 1 and 2 pick their own page; any other value, such as -1 or 5, falls back to
        // the page at key 0.
        switch (position) {
            case 1:
                fragment = fragments.get(1);
                break;
            case 2:
                fragment = fragments.get(2);
                break;
            case 0:
            default:
                fragment = fragments.get(0);
                break;
        }
        return fragment;
    }

    /**
     * 初始化主页的Fragment
     */
    public void initFragments(int position) {
        // Each call creates new fragment instances, so the map holds exactly these three pages.
        fragments = new SparseArray<>();
        fragments.put(0, new WeatherFragment());
        fragments.put(1, new AirQualityFragment());
        fragments.put(2, new LifeIndexFragment());
        fragmentManager = j();
        // currentFragment is assigned only after showFragment returns, which is why that first
        // call takes the null branch.
        showFragment(position);//从哪个界面跳转过来，显示哪个界面
        currentFragment = getFragment(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weather;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out of CityActivity, leaves
        // the city unchanged.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            // 1990 is the code used by both places that start CityActivity: the header tap and the
            // dialog's select button.
            if (requestCode == 1990 && bundle != null) {
                String cityString = bundle.getString("result");
                tvCity.setText(cityString);
                if (locationClient != null)
                    locationClient.b();
                // Saving under "WeatherCity" lets initView show this city next time; the CityEvent
                // tells RxBus subscribers about the change now.
                ViewUtils.writeConfig(context, "WeatherCity", cityString);
                RxBus.getDefault().post(new CityEvent(cityString));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // These three ids belong to the dialog built in weatherClick, whose listeners are
            // attached only after cityDialog is assigned.
            case R.id.cityCut_select:
                startActivityForResult(new Intent(context, CityActivity.class), 1990);
                cityDialog.dismiss();
                break;
            case R.id.cityCut_location:
                //重新设置定位参数并重新定位
                if (locationClient != null) {
                    // The option kept in locationOption is applied again, so the new request uses
                    // the same settings as initView chose.
                    locationClient.setLocationOption(locationOption);
                    locationClient.b();
                    locationClient.a();
                }
                cityDialog.dismiss();
                break;
            case R.id.cityCut_cancel:
                cityDialog.dismiss();
                break;
        }
    }

    @Override
    public void initView() {
        context = this;
        ViewUtils.setTitlePaddingTopByType(context, titleBar, "cl", 0);
        ViewUtils.setStatusBarTextDark(this, false);
        //0.读取本地配置中保存的城市名字
        String city = (String) ViewUtils.readConfig(context, "WeatherCity", "湖南省");
        // city falls back to "湖南省" until a city has been saved under "WeatherCity".
        tvCity.setText(city);
        //1.获取主页传进来的值
        Intent intent = getIntent();
        intentKey = intent.getStringExtra("KEY");

        // With no "KEY" extra, no fragments are created and the frame stays empty.
        if (intentKey != null) {
            // "空气质量" opens page 1, "生活指数" opens page 2, and any other text opens the weather page
            // 0.
            switch (intentKey) {
                case "空气质量":
                    initFragments(1);
                    break;
                case "生活指数":
                    initFragments(2);
                    break;
                default:
                    initFragments(0);
                    break;
            }
        }

        //2.初始化定位
        locationClient = new AMapLocationClient(context);
        //3.设置定位回调监听
        locationClient.setLocationListener(locationListener);
        // 初始化定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Keeping the option in this field lets onClick reapply it when the user asks to locate
        // again.
        locationOption = option;
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        option.m = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;//设置高精度定位模式
        option.h = true;
        option.r = true;
        option.a(1500L);
        option.j = true;
        option.g = 20000L;
        option.q = false;
        // 设置定位参数
        locationClient.setLocationOption(option);
    }

    /**
     * @param view
     * @description 点击事件集合
     */
    public void weatherClick(View view) {
        switch (view.getId()) {
            case R.id.weatherRetun:
                finish();
                break;
            case R.id.weatherTvCity:   //跳转City界面(选择城市)
                startActivityForResult(new Intent(context, CityActivity.class), 1990);
                break;
            case R.id.weatherLocation://返回当前城市
                // The dialog uses dialog_city_cut, and its three buttons report to this activity's
                // onClick.
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialogStyle);
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_city_cut, null);
                TextView select = dialogView.findViewById(R.id.cityCut_select);
                TextView location = dialogView.findViewById(R.id.cityCut_location);
                TextView cancel = dialogView.findViewById(R.id.cityCut_cancel);
                AlertController.AlertParams params = builder.P;
                params.z = dialogView;
                params.y = 0;
                params.E = false;
                cityDialog = builder.b();
                select.setOnClickListener(this);
                location.setOnClickListener(this);
                cancel.setOnClickListener(this);
                break;
            case R.id.weatherShare:
                //获取当前界面View
                View v = getWindow().getDecorView();
                // The decor view covers the whole window, so the shot includes the title bar;
                // createBitmap copies the drawing cache into a separate bitmap.
                v.setDrawingCacheEnabled(true);
                v.buildDrawingCache();
                //储存当前界面截图
                Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
                if (bitmap != null) {
                    try {
                        // 获取缓存目录路径
                        String sdCardPath = getCacheDir().getAbsolutePath();
                        // 图片文件路径
                        String filePath = sdCardPath + "/weather.png";
                        File file = new File(filePath);
                        // Opening with append set to false overwrites the same cache file on every
                        // share.
                        FileOutputStream os = new FileOutputStream(file, false);
                        // PNG is lossless, so the quality argument of 100 is ignored.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                        os.flush();
                        os.close();
                        // The media-store description is today's date in the pattern
                        // year年month月day日, in the device's default locale.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                        String str = simpleDateFormat.format(curDate);
                        ContentResolver cr = getContentResolver();
                        // The image is copied into the media store with intentKey as its title,
                        // and the returned content URI string is what the share intent sends. Any
                        // failure while writing or sharing is only printed.
                        String url = MediaStore.Images.Media.insertImage(cr, file.getAbsolutePath(), intentKey, str);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        Uri uri = Uri.parse(url);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(Intent.createChooser(shareIntent, "分享到"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
