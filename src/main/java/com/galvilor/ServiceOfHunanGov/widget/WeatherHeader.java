/*
 * Shows the current weather and a three-day forecast as a pull-down refresh header for
 * SmartRefreshLayout. The constructor inflates the layout into the header and caches its child
 * views in public fields. loadWeather must run after construction: it sends an OkGo GET for one
 * city, and the success callback fills those views with the decoded WeatherHomeTop. The
 * refresh-layout callbacks only log state changes and set the finish delay.
 */
package com.galvilor.ServiceOfHunanGov.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.weather.WeatherActivity;
import com.galvilor.ServiceOfHunanGov.entity.weather.WeatherHomeTop;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import e.t.CommonUtils;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import app.common.DecodedResponseCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeatherHeader extends InternalAbstract {

    /**
     * Tag passed to CommonUtils.log for every state-change message of this header.
     */
    public final String logTag = WeatherHeader.class.getSimpleName() + "TAG";
    public TextView cityText;
    public TextView currentWeatherText;
    public TextView forecastText1, forecastText2, forecastText3;
    public QMUIRoundButton qualityButton;
    public View backgroundView;
    public ImageView iconImage;
    public ImageView iconImage1;
    public ImageView iconImage2;
    public ImageView iconImage3;

    public WeatherHeader(Context context) {
        this(context, null);
    }

    public WeatherHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because a root is passed, inflate attaches the layout to this view and returns it, so
        // the lookups below search this header's own children.
        View headerView = LayoutInflater.from(context).inflate(R.layout.layout_home_weather_header,this);
        cityText = headerView.findViewById(R.id.topWeatherCity);
        forecastText1 = headerView.findViewById(R.id.topWeather1);
        forecastText2 = headerView.findViewById(R.id.topWeather2);
        forecastText3 = headerView.findViewById(R.id.topWeather3);
        qualityButton = headerView.findViewById(R.id.topWeatherQuality);
        iconImage = headerView.findViewById(R.id.topWeatherIcon);
        iconImage1 = headerView.findViewById(R.id.topWeatherIcon1);
        iconImage2 = headerView.findViewById(R.id.topWeatherIcon2);
        iconImage3 = headerView.findViewById(R.id.topWeatherIcon3);
        backgroundView = headerView.findViewById(R.id.weatherBackground);
        currentWeatherText = headerView.findViewById(R.id.topTheCurrentWeather);
        // The value is in pixels.
        setMinimumHeight(150);
    }

    /**
     * city must be non-null, because contains is called on it; context supplies the colours used
     * in the callback.
     */
    public void loadWeather(String city, Context context) {
        String cityName = city;
        // A province-level location is queried as its capital city
        if(city.contains("湖南")){
            cityName = "长沙市";
        }
        // Typed as WeatherHomeTop, so the callback receives the decoded body as that entity.
        GetRequest<WeatherHomeTop> request = new GetRequest<>("http://api.example:5020/weather/get");
        // Tagging with this header lets OkGo find or cancel the request by this view.
        request.tag(this);
        // The empty array passes no replace flag, so OkGo's default for repeated keys applies.
        request.params("cityName", cityName, new boolean[0]);
        request.execute(new DecodedResponseCallback<WeatherHomeTop>(WeatherHomeTop.class){
            @SuppressLint("SetTextI18n")
            @Override
            public void onBusinessSuccess(String message, String decode, Response<WeatherHomeTop> response) {
                WeatherHomeTop weather = response.body();
                // Chooses the night image when getCurrentTime reports hours 0–5 or 18–23, and the
                // daytime image otherwise.
                backgroundView.setBackgroundResource(getCurrentTime()?R.mipmap.icon_weather_night:R.mipmap.icon_weather_daytime);
                // Air quality arrives as text; parseInt throws NumberFormatException if it is not
                // a plain integer.
                int air = Integer.parseInt(weather.getAir());
                // Bands are 0–50, 51–100, 101–150, 151–200, 201–300 and above 300; for example,
                // 120 gets air150.
                if(air <= 50){
                    qualityButton.setBackgroundColor(context.getResources().getColor(R.color.air50));
                }else if(air <= 100){
                    qualityButton.setBackgroundColor(context.getResources().getColor(R.color.air100));
                }else if(air <= 150){
                    qualityButton.setBackgroundColor(context.getResources().getColor(R.color.air150));
                }else if(air <= 200){
                    qualityButton.setBackgroundColor(context.getResources().getColor(R.color.air200));
                }else if(air <= 300){
                    qualityButton.setBackgroundColor(context.getResources().getColor(R.color.air251));
                }else{
                    qualityButton.setBackgroundColor(context.getResources().getColor(R.color.air300));
                }
                cityText.setText(weather.getCity());
                qualityButton.setText(weather.getAirLevel());
                // For example, a temperature of 25 and weather text 晴 gives "25℃晴".
                currentWeatherText.setText(weather.getTem() + "℃" + weather.getWea());
                // Each forecast line is "周" plus CommonUtils.getWeekDay(offset), two spaces, then
                // high/low; with a high of 30 and a low of 22 the line ends "30/22". Offsets 0, 1
                // and 2 pair with the unsuffixed, 2 and 3 getters.
                forecastText1.setText(new StringBuilder("周").append(CommonUtils.getWeekDay(0)).append("  ").append(weather.getTemH()).append("/").append(weather.getTemL()).toString());
                forecastText2.setText(new StringBuilder("周").append(CommonUtils.getWeekDay(1)).append("  ").append(weather.getTemH2()).append("/").append(weather.getTemL2()).toString());
                forecastText3.setText(new StringBuilder("周").append(CommonUtils.getWeekDay(2)).append("  ").append(weather.getTemH3()).append("/").append(weather.getTemL3()).toString());
                iconImage.setImageDrawable(WeatherActivity.getWeatherIcon(context, weather.getWeaImg(), weather.getWea()));
                // The first forecast icon repeats today's values, so it always matches the main
                // icon.
                iconImage1.setImageDrawable(WeatherActivity.getWeatherIcon(context, weather.getWeaImg(), weather.getWea()));
                iconImage2.setImageDrawable(WeatherActivity.getWeatherIcon(context, weather.getWeaImg2(), weather.getWea2()));
                iconImage3.setImageDrawable(WeatherActivity.getWeatherIcon(context, weather.getWeaImg3(), weather.getWea3()));
            }
        });
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // The 150 returned replaces super's value as the delay, in milliseconds, that the refresh
        // layout applies when finishing.
        super.onFinish(refreshLayout, success);
        return 150;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Ordinals 1, 11 and 5 are the pull-down, refreshing and release-to-refresh states
        switch (newState.ordinal()) {
            case 1:
                CommonUtils.log("d", logTag,"PullDownToRefresh");
                break;
            case 11:
                CommonUtils.log("d", logTag,"Refreshing");
                break;
            case 5:
                CommonUtils.log("d", logTag,"ReleaseToRefresh");
                break;
            default:break;
        }
    }

    // True during night hours: before 6:00 or from 18:00 on
    private boolean getCurrentTime(){
        // "HH" yields 00–23, so the hour < 24 test below is always true; at 17 the method returns
        // false, and at 18 it returns true.
        String time = new SimpleDateFormat("HH", Locale.getDefault()).format(new Date());
        int hour = Integer.parseInt(time);
        return (hour >= 0 && hour < 6) || (hour >= 18 && hour < 24);
    }
}
