/*
 * Shows the current and two-day weather for a city and lets the user open the air-quality or
 * living-index pages of the hosting WeatherActivity. initView fills the date labels, subscribes to
 * the default EventBus and calls loadWeather with the activity's cityName. Each later
 * WeatherCityEvent calls loadWeather again. loadWeather sends an asynchronous GET whose callback
 * either shows an error toast or writes the WeatherQuery fields into the bound views and colours
 * the air widgets by the numeric air value. Because every response writes the same views, the last
 * one to arrive decides what is shown.
 */
package com.galvilor.ServiceOfHunanGov.activity.weather.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.weather.WeatherActivity;
import com.galvilor.ServiceOfHunanGov.entity.eventbus.WeatherCityEvent;
import com.galvilor.ServiceOfHunanGov.entity.weather.WeatherQuery;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.ui.base.BaseFragment;
import app.common.DecodedResponseCallback;
import app.ui.common.ToastHelper;

import e.t.CommonUtils;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeatherFragment extends BaseFragment {
    @BindView(R.id.currentTemperature)
    public TextView temperature;
    @BindView(R.id.weatherSituation)
    public TextView situation;
    @BindView(R.id.weatherYear)
    public TextView weatherYear;
    @BindView(R.id.weatherMonth)
    public TextView weatherMonth;
    @BindView(R.id.weatherWeek)
    public TextView weatherWeek;
    /**
     * Coloured together with tomorrowAir and airCardView from the same air band in loadWeather's
     * success handler.
     */
    @BindView(R.id.todayAir)
    public QMUIRoundButton todayAir;
    @BindView(R.id.tomorrowAir)
    public QMUIRoundButton tomorrowAir;
    @BindView(R.id.weatherHumidity)
    public QMUIRoundButton weatherHumidity;
    @BindView(R.id.weatherWindPower)
    public QMUIRoundButton weatherWindPower;
    @BindView(R.id.currentAir)
    public TextView currentAir;
    @BindView(R.id.todayWeather)
    public TextView todayWeather;
    @BindView(R.id.tomorrowWeather)
    public TextView tomorrowWeather;
    @BindView(R.id.todayTemperature)
    public TextView todayTemperature;
    @BindView(R.id.tomorrowTemperature)
    public TextView tomorrowTemperature;
    @BindView(R.id.airCardView)
    public CardView airCardView;
    /**
     * Set by the cast in initView and null before it, so weatherClick and loadWeather both rely on
     * initView having run first.
     */
    public WeatherActivity activity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather;
    }

    @Override
    public void initView() {
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        activity = (WeatherActivity) getActivity();
        /*注册EventBus*/
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A single Calendar snapshot supplies year, month and day so they come from the same
        // instant, while the weekday comes from getWeekDay(0) rather than from c.
        Calendar c = Calendar.getInstance();
        weatherYear.setText(getResources().getString(R.string.txt_year, CommonUtils.getYear(c)));
        weatherWeek.setText(getResources().getString(R.string.txt_week, CommonUtils.getWeekDay(0)));
        weatherMonth.setText(getResources().getString(R.string.txt_month, CommonUtils.getMonth(c), CommonUtils.getDay(c)));
        // Sends the first request; later city changes reach the same method through cityEvent.
        loadWeather(activity.cityName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @OnClick({R.id.weatherAirQuality, R.id.weatherLivingIndex})
    public void weatherClick(View view) {
        // Only the two ids wired in the binding class reach this method; any other id would fall
        // through and do nothing.
        switch (view.getId()) {
            case R.id.weatherAirQuality:
                activity.showFragment(1);
                // Keeps activity.currentFragment in step with the index just passed to
                // showFragment.
                activity.currentFragment = activity.getFragment(1);
                break;
            case R.id.weatherLivingIndex:
                activity.showFragment(2);
                activity.currentFragment = activity.getFragment(2);
                break;
        }
    }

    /*获取天气*/
    public final void loadWeather(String cityName) {
        /*省级名称时默认查询长沙市*/
        if (cityName.contains("湖南")) {
            // The match is a substring test, so any name containing the province text is replaced,
            // not only an exact province name. The replaced value is also what reportEvent records
            // below.
            cityName = "长沙市";
        }
        Request request = new GetRequest<>("http://weather-api.example:5020/weather/getTwoWeatherInfo");
        // Tags the request with this fragment, so OkGo can cancel it by that tag.
        request.tag(this);
        // cityName is the only query parameter, and it is passed with no replace flag.
        request.params("cityName", cityName, new boolean[0]);
        ((GetRequest) request).execute(new DecodedResponseCallback<WeatherQuery>(WeatherQuery.class) {
            @Override
            public void onBusinessFailure(String code, String msg, Response<WeatherQuery> response) {
                // Any business failure gets the same "no weather for this area" toast; code and
                // msg are not shown.
                ToastHelper.showToastWithState(WeatherFragment.this.activity, ToastHelper.ToastState.error, getString(R.string.txt_no_area_weather));
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBusinessSuccess(String code, String msg, Response<WeatherQuery> response) {
                final WeatherQuery weatherQuery = response.body();
                // getAir must be a decimal integer string, since parseInt throws
                // NumberFormatException otherwise. The bands include their upper bound: 50 gives
                // air50, 51 gives air100, 120 gives air150, 250 gives air251, and 301 gives
                // air300.
                final int air = Integer.parseInt(weatherQuery.getAir());
                if (air <= 50) {
                    todayAir.setBackgroundColor(getResources().getColor(R.color.air50));
                    tomorrowAir.setBackgroundColor(getResources().getColor(R.color.air50));
                    airCardView.setCardBackgroundColor(getResources().getColor(R.color.air50));
                } else if (air <= 100) {
                    todayAir.setBackgroundColor(getResources().getColor(R.color.air100));
                    tomorrowAir.setBackgroundColor(getResources().getColor(R.color.air100));
                    airCardView.setCardBackgroundColor(getResources().getColor(R.color.air100));
                } else if (air <= 150) {
                    todayAir.setBackgroundColor(getResources().getColor(R.color.air150));
                    tomorrowAir.setBackgroundColor(getResources().getColor(R.color.air150));
                    airCardView.setCardBackgroundColor(getResources().getColor(R.color.air150));
                } else if (air <= 200) {
                    todayAir.setBackgroundColor(getResources().getColor(R.color.air200));
                    tomorrowAir.setBackgroundColor(getResources().getColor(R.color.air200));
                    airCardView.setCardBackgroundColor(getResources().getColor(R.color.air200));
                } else if (air <= 300) {
                    todayAir.setBackgroundColor(getResources().getColor(R.color.air251));
                    tomorrowAir.setBackgroundColor(getResources().getColor(R.color.air251));
                    airCardView.setCardBackgroundColor(getResources().getColor(R.color.air251));
                } else {
                    todayAir.setBackgroundColor(getResources().getColor(R.color.air300));
                    tomorrowAir.setBackgroundColor(getResources().getColor(R.color.air300));
                    airCardView.setCardBackgroundColor(getResources().getColor(R.color.air300));
                }
                String airLevel = weatherQuery.getAirLevel();
                // Keeps at most the first two characters, with Math.min preventing an out-of-range
                // substring. A four-character level is cut to two, a one-character level stays
                // whole and an empty one stays empty.
                String airText = airLevel.substring(0, Math.min(airLevel.length(), 2));
                // Joins the shortened level and the raw air string with a space, e.g. a level plus
                // " 75".
                currentAir.setText(airText + " " + weatherQuery.getAir());
                situation.setText(weatherQuery.getWea());

                // The humidity value gets a "%" appended, so "65" becomes "湿度 65%".
                weatherHumidity.setText("湿度 " + weatherQuery.getHumidity() + "%");
                temperature.setText(weatherQuery.getCurrentWeather() + "℃");
                weatherWindPower.setText(weatherQuery.getWinType() + " " + weatherQuery.getWindSpeed());

                // Both air buttons get the same shortened level computed from the single air
                // reading in this response.
                todayAir.setText(airText);
                tomorrowAir.setText(airText);
                todayWeather.setText(weatherQuery.getWea());
                tomorrowWeather.setText(weatherQuery.getTomorrowWea());
                // Shown as high over low, e.g. "30/22".
                todayTemperature.setText(weatherQuery.getHeightWeather() + "/" + weatherQuery.getLowWeather());
                tomorrowTemperature.setText(weatherQuery.getTomorrowHightWeather() + "/" + weatherQuery.getTomorrowLowWeather());
            }
        });
        // Runs right after the request is queued, before any response, so the event is recorded
        // whether the query succeeds or fails.
        CommonUtils.reportEvent(activity, "1",
                new String[]{"天气查询-" + cityName, "http://weather-api.example:5020/weather/getTwoWeatherInfo"});
    }

    /*切换城市后重新获取天气*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityEvent(WeatherCityEvent event) {
        // ThreadMode.MAIN delivers the event on the UI thread, and the city passes through the
        // same province substitution as the first load.
        loadWeather(event.getCity());
    }

}
