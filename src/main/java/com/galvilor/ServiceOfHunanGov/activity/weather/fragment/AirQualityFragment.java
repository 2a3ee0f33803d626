/*
 * Displays the current air quality and weather for one city on a page of WeatherActivity. initView
 * stamps today's date, subscribes to the EventBus and loads data for the activity's current city,
 * and each later WeatherCityEvent reloads for the new city. loadAirQuality sends an OkGo GET with
 * the city name. Its callback colours and labels the quality button from the numeric index and
 * fills the other views. The requestCount field is the state shared between a load and its
 * callback, and two click targets switch the activity to its other pages.
 */
package com.galvilor.ServiceOfHunanGov.activity.weather.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.base.BaseFragment;
import app.common.DecodedResponseCallback;
import app.ui.common.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.weather.WeatherActivity;
import com.galvilor.ServiceOfHunanGov.entity.eventbus.WeatherCityEvent;
import com.galvilor.ServiceOfHunanGov.entity.weather.WeatherAirQuality;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import e.t.CommonUtils;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AirQualityFragment extends BaseFragment {

    @BindView(R.id.airQualityTime)
    public TextView airQualityTime;
    @BindView(R.id.airQuality)
    public QMUIRoundButton airQuality;
    @BindView(R.id.airWind)
    public TextView wind;
    @BindView(R.id.airWeather)
    public TextView weather;
    @BindView(R.id.airHumidity)
    public TextView humidity;
    @BindView(R.id.airPressure)
    public TextView pressure;
    @BindView(R.id.airDirection)
    public TextView direction;
    @BindView(R.id.airVisibility)
    public TextView visibility;
    @BindView(R.id.airWarmPrompt)
    public TextView warmPrompt;
    @BindView(R.id.airTemperature)
    public TextView temperature;
    @BindView(R.id.airWeatherIcon)
    public ImageView weatherIcon;

    /**
     * Set in initView from getActivity(). Loads, event reports and clicks all go through it, so
     * none of them may run before initView.
     */
    public WeatherActivity weatherActivity;

    /**
     * Counts the loads started so far. Each callback compares the number it captured against this
     * to tell whether a newer load has begun since.
     */
    private int requestCount;

    /**
     * One handler serves both click targets and picks the page by view id. currentFragment is set
     * after showFragment so the activity's record follows the page now on screen.
     */
    @OnClick({R.id.airWeatherRL, R.id.airLivingIndex})
    public void airQualityClick(View view) {
        switch (view.getId()) {
            case R.id.airWeatherRL:
                weatherActivity.showFragment(0);
                weatherActivity.currentFragment = weatherActivity.getFragment(0);
                break;
            case R.id.airLivingIndex:
                weatherActivity.showFragment(2);
                weatherActivity.currentFragment = weatherActivity.getFragment(2);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_air_quality;
    }

    @Override
    public void initView() {
        // The cast comes first because the load at the end of this method reads cityName from the
        // activity.
        weatherActivity = (WeatherActivity) getActivity();
        // EventBus throws when the same subscriber registers twice, so this check keeps a repeated
        // initView harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Calendar calendar = Calendar.getInstance();
        // The format string takes year, month, day and weekday in that order, all from the same
        // Calendar instance.
        String dateString = getResources().getString(R.string.txt_2019_08_22, CommonUtils.getYear(calendar),
                CommonUtils.getMonth(calendar), CommonUtils.getDay(calendar), CommonUtils.getWeekDay(0));
        airQualityTime.setText(dateString);
        loadAirQuality(weatherActivity.cityName);
    }

    /**
     * This runs on the main thread. Each event starts a fresh request, and replies fill the same
     * views, so only the reply to the latest request is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityEvent(WeatherCityEvent event) {
        loadAirQuality(event.getCity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding and calling into a destroyed fragment. The
        // check skips the call when the fragment was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * cityName must be non-null, since contains is called on it before anything else.
     */
    public final void loadAirQuality(String cityName) {
        // A province-level name falls back to the provincial capital
        if (cityName.contains("湖南")) {
            cityName = "长沙市";
        }

        // Pre-increment means the first load gets id 1. A second load started before the first
        // reply gets 2, and the reply carrying 1 then finds 1 != 2 and returns early.
        final int requestId = ++requestCount;
        Request request = new GetRequest<>("http://service.example:5020/weather/getCurrentWeatherInfo");
        // Tag the request with this fragment
        request.tag(this);
        request.params("cityName", cityName, new boolean[0]);
        ((GetRequest) request).execute(new DecodedResponseCallback<WeatherAirQuality>(WeatherAirQuality.class) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onBusinessSuccess(String url, String requestTag, Response<WeatherAirQuality> response) {
                if (requestId != requestCount) {
                    return;
                }
                WeatherAirQuality airQuality1 = response.body();
                // The air value must be a decimal integer string. Otherwise parseInt throws here,
                // before any view has been changed.
                int i = Integer.parseInt(airQuality1.getAir());
                // The bands are upper-inclusive, so 50 lands in the first band and 51 in the
                // second. A value of 120 falls to the third, giving the air150 colour and its
                // label followed by two spaces and 120. Anything above 300 takes the final else.
                if (i <= 50) {
                    airQuality.setBackgroundColor(getResources().getColor(R.color.air50));
                    airQuality.setText("优质  " + i);
                } else if (i <= 100) {
                    airQuality.setBackgroundColor(getResources().getColor(R.color.air100));
                    airQuality.setText("良好  " + i);
                } else if (i <= 150) {
                    airQuality.setBackgroundColor(getResources().getColor(R.color.air150));
                    airQuality.setText("轻度污染  " + i);
                } else if (i <= 200) {
                    airQuality.setBackgroundColor(getResources().getColor(R.color.air200));
                    airQuality.setText("中度污染  " + i);
                } else if (i <= 300) {
                    airQuality.setBackgroundColor(getResources().getColor(R.color.air251));
                    airQuality.setText("重度污染  " + i);
                } else {
                    airQuality.setBackgroundColor(getResources().getColor(R.color.air300));
                    airQuality.setText("严重污染  " + i);
                }
                weatherIcon.setImageDrawable(WeatherActivity.getWeatherIcon(weatherActivity, airQuality1.getWeaImg(), airQuality1.getWea()));
                // For a low of 18 and a high of 27, this gives the condition text, a space, then
                // 18/27℃.
                weather.setText(airQuality1.getWea() + " " + airQuality1.getLowWea() + "/" + airQuality1.getHeightWea() + "℃");
                warmPrompt.setText(airQuality1.getTips());
                temperature.setText(airQuality1.getCurrentWea() + "℃");
                direction.setText(airQuality1.getWinType() + "  " + airQuality1.getWindMeter());
                wind.setText("风速：" + airQuality1.getWindSpeed());
                humidity.setText("湿度：" + airQuality1.getHumidity());
                visibility.setText("能见度：" + airQuality1.getVisibility());
                pressure.setText("气压：" + airQuality1.getPressure() + " hPa");
            }

            @Override
            public void onBusinessFailure(String url, String requestTag, Response<WeatherAirQuality> response) {
                // Every failure shows the same no-air-data toast, and the views keep whatever they
                // last showed.
                showError(AirQualityFragment.this, ToastHelper.ToastState.error, getString(R.string.txt_no_area_air_quality));
            }
        });
        // This runs right after queuing, so the event is logged for every load whether or not the
        // request succeeds. The label carries the city name after the province fallback.
        CommonUtils.reportEvent(weatherActivity, "1", new String[]{"空气质量-" + cityName,
                "http://service.example:5020/weather/getCurrentWeatherInfo"});
    }

    /**
     * Static helper that shows a toast with the given state and text on the fragment's inherited
     * activity field.
     */
    public static void showError(AirQualityFragment fragment, ToastHelper.ToastState state, String name) {
        ToastHelper.showToastWithState(fragment.activity, state, name);
    }
}
