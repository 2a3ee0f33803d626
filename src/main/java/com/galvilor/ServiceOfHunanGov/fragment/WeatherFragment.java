/*
 * Shows weather for a city inside WeatherActivity. initView registers with the default EventBus,
 * loads the stored city, and fills the year, week and month labels. Each later CityEvent reloads
 * the weather for its city on the main thread. loadWeather sends the city name to the weather URL
 * with CityWeatherCallback, which is handed this fragment. onDestroy undoes the registration, and
 * clicks switch the fragment the activity shows.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.WeatherActivity;

import app.service.core.base.BaseFragment;
import app.service.core.api.ApiUrls;
import app.service.core.event.CityEvent;
import app.service.core.listener.CityWeatherCallback;
import f.f.b.p;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 天气页面
 */
public class WeatherFragment extends BaseFragment {

    public TextView currentTemperature;
    public TextView weatherSituation;
    public TextView weatherYear;
    public TextView weatherMonth;
    public TextView weatherWeek;
    public TextView weatherHumidity;
    public TextView weatherWindPower;
    public TextView currentAir;
    public TextView todayAir;
    public TextView tomorrowAir;
    public TextView todayWeather;
    public TextView tomorrowWeather;
    public TextView todayTemperature;
    public TextView tomorrowTemperature;
    public CardView airCardView;
    public CardView airCardView1;
    public CardView airCardView2;

    public String tag = WeatherFragment.class.getSimpleName() + "TAG";
    public WeatherActivity activity;
    public p weatherCache = new p();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather;
    }

    @Override public void initView() {
        activity = (WeatherActivity) getActivity();
        /*注册事件*/
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        /*设置当前城市*/
        String city = (String) O.a((Context) activity, "WeatherCity", (Object) "湖南省");
        // A null stored value also falls back to 湖南省.
        loadWeather(city == null ? "湖南省" : city);
        weatherYear.setText(getResources().getString(R.string.txt_weather_year, String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
        weatherWeek.setText(getResources().getString(R.string.txt_weather_week, O.a(0)));
        weatherMonth.setText(getResources().getString(R.string.txt_weather_month, O.b(), String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))));
    }

    /*天气点击事件*/
    public void weatherClick(View view) {
        switch (view.getId()) {
            case R.id.weatherAirLL:/*空气质量*/
                activity.showFragment(1);
                // Both steps use the same index, so the fragment shown and currentFragment stay in
                // step.
                activity.currentFragment = activity.getFragment(1);
                break;
            case R.id.weatherLifeIndex:/*生活指数*/
                activity.showFragment(2);
                activity.currentFragment = activity.getFragment(2);
                break;
        }
    }

    /**
     * MAIN mode delivers the event on the Android main thread, so loadWeather starts from the UI
     * thread whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityEvent(CityEvent event) {
        O.a("d", tag, event.city);
        /*加载城市天气*/
        loadWeather(event.city);
    }

    /*获取天气*/
    public final void loadWeather(String city) {
        // Any name containing 湖南, such as the province default, is replaced with 长沙市 before the
        // request is built.
        if (city.contains("湖南")) city = "长沙市";
        f.i.a.k.a.g_2 request = new f.i.a.k.a_2<>(ApiUrls.weatherUrl);
        request.i.a("cityName", city, new boolean[]{true});
        request.a(new CityWeatherCallback(this));
        O.a(activity, "1", new String[]{"天气查询-" + city, ApiUrls.weatherUrl});
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops CityEvent delivery to this fragment once it is destroyed.
        super.onDestroy();
        /*事件反注册*/
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }
}
