/*
 * Shows air quality for a city and lets the user switch to other pages of the hosting
 * WeatherActivity. initView casts the host, registers this fragment with the default EventBus,
 * gets a city from O.a under the key "WeatherCity" and starts the first load. Each later CityEvent
 * reloads for the posted city name. loadAirQuality sends the request and passes the reply to an
 * AirQualityCallback that holds this fragment. The TextView and ImageView fields are filled by
 * AirQualityFragment_ViewBinding, and onDestroy undoes the EventBus registration.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.WeatherActivity;

import app.common.core.api.Urls;
import app.common.core.base.BaseFragment;
import app.common.core.callback.AirQualityCallback;
import app.common.core.event.CityEvent;
import f.f.b.p;
import f.i.a.k.a.g_2;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 空气质量
 **/

public class AirQualityFragment extends BaseFragment {

    /**
     * Set in initView by casting getActivity(), so this fragment only works inside a
     * WeatherActivity; any other host throws ClassCastException there.
     */
    public WeatherActivity weatherActivity;

    public TextView airQualityDate;
    public TextView airQuality;
    public TextView airWind;
    public TextView airWarmPrompt;
    public TextView airWeather;
    public TextView airHumidity;
    public TextView airPressure;
    public TextView airDirection;
    public TextView airVisibility;
    public TextView airTemperature;
    public ImageView weatherIcon;

    public p requestClient = new p();

    public String TAG = AirQualityFragment.class.getSimpleName() + "TAG";

    /**
     * Id airWeatherRL selects page 0 and airLifeIndex selects page 2. showPage runs before
     * currentPage is set from getPage with the same index, and any other id does nothing.
     */
    public void airQualityClick(View view) {
        switch (view.getId()) {
            case R.id.airWeatherRL:
                weatherActivity.showPage(0);
                weatherActivity.currentPage = weatherActivity.getPage(0);
                break;
            case R.id.airLifeIndex:
                weatherActivity.showPage(2);
                weatherActivity.currentPage = weatherActivity.getPage(2);
                break;
        }
    }

    /**
     * MAIN thread mode makes EventBus run this handler on the Android main thread, whatever thread
     * posted the event, so the reload starts from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityEvent(CityEvent cityEvent) {
        O.a("d", TAG, cityEvent.cityName);
        loadAirQuality(cityEvent.cityName);
    }

    @Override
    public void initView() {
        weatherActivity = (WeatherActivity) getActivity();

        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // again on this instance without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        String city = (String) O.a((Context) weatherActivity, "WeatherCity", (Object) "湖南省");
        // Repeats the default so loadAirQuality never gets null, which would make city.contains
        // throw NullPointerException.
        if (city == null) {
            city = "湖南省";
        }
        loadAirQuality(city);
        // Fills the txt_2019_n08_22_n format with the current year and day of month from Calendar,
        // plus the values of O.b() and O.a(0) in the second and fourth slots.
        airQualityDate.setText(getResources().getString(R.string.txt_2019_n08_22_n,
                String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), O.b(),
                String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), O.a(0)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_air_quality;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; without it EventBus keeps a reference and would
        // still deliver CityEvents to a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取空气质量信息
     *
     * @param city 城市名称
     */
    public final void loadAirQuality(String city) {
        // Any name containing "湖南" is replaced before the request, e.g. the default "湖南省" is sent
        // as "长沙市".
        if (city.contains("湖南")) {
            city = "长沙市";
        }
        // The request is only built and sent here; the reply arrives later through
        // AirQualityCallback, so this method returns before any data is shown.
        g_2 airQualityRequest = new f.i.a.k.a_2<>(Urls.airQualityUrl);
        airQualityRequest.i.a("cityName", city, new boolean[]{true});
        airQualityRequest.a(new AirQualityCallback(this));
        O.a(weatherActivity, "1", new String[]{"空气质量-" + city, Urls.airQualityUrl});
    }

}
