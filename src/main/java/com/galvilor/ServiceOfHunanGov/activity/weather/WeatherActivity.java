/*
 * Hosts the weather screen. loadData restores the saved city, picks one of three fragments to show
 * from the KEY extra, and configures a one-shot AMap location client. The city can change in two
 * ways: an area picked in AreaActivity under request 1990, or a successful location fix. Both
 * update the title text and cityName and post a WeatherCityEvent on the default EventBus. The
 * fragments are kept in a SparseArray and switched with hide, show or add transactions on
 * fragmentManager.
 */
package com.galvilor.ServiceOfHunanGov.activity.weather;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.AreaActivity;
import com.galvilor.ServiceOfHunanGov.activity.weather.fragment.AirQualityFragment;
import com.galvilor.ServiceOfHunanGov.activity.weather.fragment.LivingIndexFragment;
import com.galvilor.ServiceOfHunanGov.activity.weather.fragment.WeatherFragment;
import com.galvilor.ServiceOfHunanGov.entity.eventbus.WeatherCityEvent;

import e.t.CommonUtils;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import app.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class WeatherActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.weatherTitleBar)
    public LinearLayout titleBar;
    @BindView(R.id.weatherCity)
    public TextView city;

    /**
     * Set to this in loadData. The dialog, intent and location code all depend on it.
     */
    public Context context;
    /**
     * The KEY extra of the launching intent. It picks the first page and is reused as the title of
     * the shared screenshot in the media store.
     */
    public String stringExtra;
    /**
     * Keeps the city-switch dialog so that all three of its buttons, handled in onClick, can
     * dismiss it.
     */
    public AlertDialog cityDialog;
    /**
     * The city currently shown. loadData overwrites this default from the WeatherCity preference,
     * and later area picks and location fixes replace it.
     */
    public String cityName = "湖南省";

    public FragmentManager fragmentManager;
    /**
     * The fragment currently on screen. showFragment hides it before showing or adding another.
     */
    public Fragment currentFragment;
    public SparseArray<Fragment> fragments;

    /**
     * 获取天气图标
     *
     * @param weatherType 天气类型
     * @param weatherText 天气描述
     * @return Drawable
     */
    public static Drawable getWeatherIcon(Context context, String weatherType, String weatherText) {
        // Resolves the icon in two steps: weatherType picks a category from 0 to 5, then
        // weatherText refines it by substring. The result starts as w0, so an unknown type keeps
        // w0, and so does a lei, yu or xue text without a matching keyword. For example, yu with
        // text containing 中 gives w8. The checks run in the order 小, 中, 大, 暴, so a text containing
        // both 小 and 大 gets the 小 icon. weatherType must not be null, because a switch on a null
        // String throws.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.w0);
        int type = -1;
        switch (weatherType) {
            case "lei":
                type = 0;
                break;
            case "yu":
                type = 1;
                break;
            case "yun":
                type = 2;
                break;
            case "yin":
                type = 3;
                break;
            case "qing":
                type = 4;
                break;
            case "xue":
                type = 5;
                break;
            default:
                break;
        }
        switch (type) {
            case 0:
                if (weatherText.contains("阵雨")) {
                    drawable = context.getResources().getDrawable(R.mipmap.w3);
                }
                break;
            case 1:
                if (weatherText.contains("小")) {
                    drawable = context.getResources().getDrawable(R.mipmap.w7);
                } else if (weatherText.contains("中")) {
                    drawable = context.getResources().getDrawable(R.mipmap.w8);
                } else if (weatherText.contains("大")) {
                    drawable = context.getResources().getDrawable(R.mipmap.w9);
                } else if (weatherText.contains("暴")) {
                    drawable = context.getResources().getDrawable(R.mipmap.w10);
                }
                break;
            case 2:
                drawable = context.getResources().getDrawable(R.mipmap.w1);
                break;
            case 3:
                drawable = context.getResources().getDrawable(R.mipmap.w2);
                break;
            case 4:
                drawable = context.getResources().getDrawable(R.mipmap.w0);
                break;
            case 5:
                if (weatherText.contains("小")) {
                    drawable = context.getResources().getDrawable(R.mipmap.w14);
                } else if (weatherText.contains("中")) {
                    drawable = context.getResources().getDrawable(R.mipmap.w15);
                } else if (weatherText.contains("大")) {
                    drawable = context.getResources().getDrawable(R.mipmap.w16);
                } else if (weatherText.contains("暴")) {
                    drawable = context.getResources().getDrawable(R.mipmap.w17);
                }
                break;
            default:
                break;
        }
        return drawable;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weather;
    }

    @OnClick({R.id.weatherCity, R.id.weatherRetun, R.id.weatherLocation, R.id.weatherShare})
    public void weatherOnClick(View view) {
        switch (view.getId()) {
            case R.id.weatherCity: {
                // Request code 1990 is the one onActivityResult checks before accepting the picked
                // city.
                startActivityForResult(new Intent(context, AreaActivity.class), 1990);
            }
            break;
            case R.id.weatherRetun: {
                finish();
            }
            break;
            case R.id.weatherLocation: {
                // Shows a three-button dialog whose buttons call this activity's onClick. That
                // method handles select, locate and cancel, and dismisses the dialog through
                // cityDialog.
                AlertDialog.Builder cityCutDialog = new AlertDialog.Builder(context, R.style.dialogStyle);
                View inflate = View.inflate(context, R.layout.dialog_city_cut, null);
                TextView select = inflate.findViewById(R.id.cityCut_select);
                TextView location = inflate.findViewById(R.id.cityCut_location);
                TextView cancel = inflate.findViewById(R.id.cityCut_cancel);
                cityCutDialog.setView(inflate);
                cityDialog = cityCutDialog.show();
                select.setOnClickListener(this);
                location.setOnClickListener(this);
                cancel.setOnClickListener(this);
            }
            break;
            case R.id.weatherShare: {
                // Captures the whole window from the decor view's drawing cache and writes it as a
                // PNG to weather.png in the cache dir, replacing any earlier capture. It then
                // inserts the file into the media store and shares the returned URI through a
                // chooser.
                View rootView = getWindow().getDecorView();
                rootView.setDrawingCacheEnabled(true);
                rootView.buildDrawingCache();
                Bitmap shareBitmap = Bitmap.createBitmap(rootView.getDrawingCache());
                if (null != shareBitmap) {
                    try {
                        File file = new File(getCacheDir().getAbsolutePath(), "/weather.png");
                        FileOutputStream fos = new FileOutputStream(file, false);
                        shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                        fos.close();
                        String end = CommonUtils.formatDate(new Date(System.currentTimeMillis()));
                        // The title is the KEY extra, which may be null, and the description is
                        // CommonUtils.formatDate of the current time. The image goes into the media store
                        // before the chooser opens.
                        String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), stringExtra, end);
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/*");
                        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
                        startActivity(Intent.createChooser(share, "分享到"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    //初始化Fragment
    public void initFragments(int select) {
        // Creates fresh fragment instances at indices 0 to 2 on every call, then shows the
        // selected one. On the first call currentFragment is still null, so showFragment takes the
        // plain add path.
        fragments = new SparseArray<>();
        fragments.put(0, new WeatherFragment());
        fragments.put(1, new AirQualityFragment());
        fragments.put(2, new LivingIndexFragment());
        showFragment(select);
        currentFragment = getFragment(select);
    }

    /**
     * Maps 0, 1 and 2 to the matching fragment and any other index to the weather page at 0. For
     * example, select 5 returns fragments.get(0).
     */
    public Fragment getFragment(int select) {
        Fragment fragment = null;
        switch (select) {
            case 0: {
                fragment = fragments.get(0);
            }
            break;
            case 1: {
                fragment = fragments.get(1);
            }
            break;
            case 2: {
                fragment = fragments.get(2);
            }
            break;
            default: {
                fragment = fragments.get(0);
            }
            break;
        }
        return fragment;
    }

    //显示所选页面对应的Fragment
    public void showFragment(int select) {
        // With a current fragment, the transaction hides it and then either shows the target, if
        // it is already added, or adds it to weatherFrameLayout. With no current fragment it only
        // adds. Nothing here removes a fragment, so added pages stay attached while hidden.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment!=null) {
            if (getFragment(select).isAdded()) {
                transaction.hide(currentFragment).show(getFragment(select)).commit();
            }else {
                transaction.hide(currentFragment).add(R.id.weatherFrameLayout, getFragment(select)).commit();
            }
        }else {
            transaction.add(R.id.weatherFrameLayout, getFragment(select)).commit();
        }
    }

    @Override
    public void loadData() {
        this.context = this;
        CommonUtils.setTranslucentStatusBar(this, titleBar, 0);
        QMUIStatusBarHelper.translucent(this);
        fragmentManager = getSupportFragmentManager();
        //读取保存的城市
        String recover = (String) CommonUtils.getPreference(context, "WeatherCity", "湖南省");
        cityName = recover;
        city.setText(cityName);
        //根据入口选择显示的页面
        this.stringExtra = getIntent().getStringExtra("KEY");
        if (stringExtra != null) {
            // 空气质量 opens page 1, 生活指数 opens page 2, and any other value opens the weather page at
            // 0.
            switch (stringExtra) {
                case "空气质量": {
                    initFragments(1);
                }
                break;
                case "生活指数": {
                    initFragments(2);
                }
                break;
                default: {
                    initFragments(0);
                }
                break;
            }
        }
        //初始化定位
        locationClient = new AMapLocationClient(context);
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
        // Nothing in loadData calls startLocation. A fix is requested only from the locate button
        // in onClick, and each result arrives in locationListener.
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //设置定位场景为签到
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //设置高精度定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //其余定位参数
        locationOption.setOnceLocation(true);
        locationOption.setOnceLocationLatest(true);
        locationOption.setInterval(1000L);
        locationOption.setNeedAddress(true);
        // The HTTP timeout is 20000 ms, that is 20 seconds. The location cache is disabled so a
        // request does not reuse a stored position.
        locationOption.setHttpTimeOut(20000L);
        locationOption.setLocationCacheEnable(false);
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
    }

    @Override
    public void onDestroy() {
        // Stops and destroys the client, then nulls the field, so the null checks in
        // onActivityResult and onClick skip it afterwards.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick changes nothing.
        if (resultCode == RESULT_OK) {
            // If the result carries no extras, nothing changes. For request 1990, resultCityName
            // replaces the shown city and is posted on EventBus. Any running location request is
            // then stopped, so a later fix cannot overwrite the manual choice.
            Bundle bundle = data.getExtras();
            if (requestCode == 1990 && bundle != null) {
                String resultCityName = bundle.getString("resultCityName");
                city.setText(resultCityName);
                cityName = resultCityName;
                EventBus.getDefault().post(new WeatherCityEvent(resultCityName));
                if (locationClient!=null) {
                    locationClient.stopLocation();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cityCut_select: {
                Intent intent = new Intent(context, AreaActivity.class);
                startActivityForResult(intent, 1990);
                // The area picker uses the same request code 1990 as the city text, so both paths
                // end in onActivityResult.
                cityDialog.dismiss();
            }
            break;
            case R.id.cityCut_location: {
                if (locationClient!=null) {
                    // Restarts the client. The resulting fix reaches locationListener, which
                    // updates the city on success.
                    locationClient.stopLocation();
                    locationClient.startLocation();
                }
                cityDialog.dismiss();
            }
            break;
            case R.id.cityCut_cancel: {
                cityDialog.dismiss();
            }
            break;
            default:break;
        }
    }

    /**
     * 定位监听
     */
    public AMapLocationClient locationClient = null;
    /**
     * Runs for each fix, and a null location is ignored. Error code 0 means success: the fix's
     * city replaces the title text and cityName and is posted as a WeatherCityEvent. Any other
     * code is logged and 湖南省 is posted instead, while the title text and cityName keep their
     * previous values.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    String city = aMapLocation.getCity();
                    WeatherActivity.this.city.setText(city);
                    cityName = city;
                    EventBus.getDefault().post(new WeatherCityEvent(city));
                } else {
                    //定位失败
                    Log.e("AmapError", "icon_weather_location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    EventBus.getDefault().post(new WeatherCityEvent("湖南省"));
                }
            }
        }
    };
}
