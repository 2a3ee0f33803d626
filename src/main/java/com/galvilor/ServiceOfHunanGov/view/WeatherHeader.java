/*
 * Pull-to-refresh header that shows weather for a city, built on the SmartRefresh InternalAbstract
 * base. The constructor inflates the header layout into itself and keeps references to its text,
 * icon and card views. Static accessors hand those views, the log tag and a night check to any
 * code holding a header. loadWeather sends the city name to the weather URL with a WeatherCallback
 * that receives this header and a context. The refresh hooks forward the finish call to c_4 and
 * log state changes.
 */
package com.galvilor.ServiceOfHunanGov.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import common.util.ViewUtils;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import app.core.base.net.ApiUrls;
import app.core.base.helper.WeatherCallback;
import f.j.a.b.a.i_2;
import f.j.a.b.b.b_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeatherHeader extends InternalAbstract {

    /**
     * Evaluates to "WeatherHeaderTAG"; it is the tag used for the refresh-state logs below.
     */
    public final String tag = WeatherHeader.class.getSimpleName()+"TAG";

    public TextView cityView;
    public TextView weather1View;
    public TextView weather2View;
    public TextView weather3View;
    public CardView airCard;
    public TextView qualityView;
    public ImageView iconView;
    public ImageView iconView1;
    public ImageView iconView2;
    public ImageView iconView3;
    public View backgroundView;
    public TextView currentWeatherView;

    public WeatherHeader(Context context) {
        this(context,null);
    }

    public WeatherHeader(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public WeatherHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setMinimumHeight takes pixels, so the header keeps at least 150 px.
        int minimumHeight = 150;
        // Passing this as root attaches the layout to the header and returns the header itself, so
        // the lookups below search its inflated children; findViewById yields null for an id the
        // layout lacks.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_weather_header,this);
        cityView = view.findViewById(R.id.topWeatherCity);
        weather1View = view.findViewById(R.id.topWeather1);
        weather2View = view.findViewById(R.id.topWeather2);
        weather3View = view.findViewById(R.id.topWeather3);
        airCard = view.findViewById(R.id.topWeatherAir);
        qualityView = view.findViewById(R.id.topWeatherQuality);
        iconView = view.findViewById(R.id.topWeatherIcon);
        iconView1 = view.findViewById(R.id.topWeatherIcon1);
        iconView2 = view.findViewById(R.id.topWeatherIcon2);
        iconView3 = view.findViewById(R.id.topWeatherIcon3);
        backgroundView = view.findViewById(R.id.weatherBackground);
        currentWeatherView = view.findViewById(R.id.topTheCurrentWeather);
        setMinimumHeight(minimumHeight);
    }

    /**
     * These static accessors give code holding only a header reference its tag, night state and
     * views; they return the fields as they are, null included.
     */
    public static String getLogTag(WeatherHeader header) {
        return header.tag;
    }

    public static boolean isNight(WeatherHeader header) {
        return header.getCurrentTime();
    }

    public static ImageView getIconView(WeatherHeader header) {
        return header.iconView;
    }

    public static ImageView getIconView1(WeatherHeader header) {
        return header.iconView1;
    }

    public static ImageView getIconView2(WeatherHeader header) {
        return header.iconView2;
    }

    public static ImageView getIconView3(WeatherHeader header) {
        return header.iconView3;
    }

    public static View getBackgroundView(WeatherHeader header) {
        return header.backgroundView;
    }

    public static CardView getAirCard(WeatherHeader header) {
        return header.airCard;
    }

    public static TextView getCityView(WeatherHeader header) {
        return header.cityView;
    }

    public static TextView getQualityView(WeatherHeader header) {
        return header.qualityView;
    }

    public static TextView getCurrentWeatherView(WeatherHeader header) {
        return header.currentWeatherView;
    }

    public static TextView getWeather1View(WeatherHeader header) {
        return header.weather1View;
    }

    public static TextView getWeather2View(WeatherHeader header) {
        return header.weather2View;
    }

    public static TextView getWeather3View(WeatherHeader header) {
        return header.weather3View;
    }

    /**
     * Reads the hour of the device's local clock as 0 to 23. Hours 0 to 5 and 18 to 23 count as
     * night, so 17:59 is day and 18:00 is night.
     */
    private boolean getCurrentTime() {
        boolean isNight = false;
        int currentTime = Integer.parseInt(new SimpleDateFormat("HH", Locale.getDefault()).format(new Date()));
        if((currentTime>=0&&currentTime<6)||(currentTime>=18&&currentTime<24)){
            isNight = true;
        }
        return isNight;
    }

    public void loadWeather(String cityName, Context context) {
        // Any name containing 湖南 is replaced by the fixed city name 长沙市 before the request is
        // built.
        if(cityName.contains("湖南")){
            cityName="长沙市";
        }
        // The request targets ApiUrls.weatherUrl with the city under the key cityName; the
        // WeatherCallback is given this header and the context.
        f.i.a.k.a.g_2 stringBuilderFormRequest = new f.i.a.k.a_2<>(ApiUrls.weatherUrl);
        stringBuilderFormRequest.i.a("cityName", cityName, true);
        stringBuilderFormRequest.a(new WeatherCallback(this,context));
    }


    /**
     * Passes the finish call to c_4 only when it is set and is a different object, which stops the
     * header from calling itself. The result is always 150, whatever success is.
     */
    @Override
    public int a(i_2 refreshLayout, boolean success) {
        if (c_4 != null && c_4 != this) {
            c_4.a(refreshLayout, success);
        }
        return 150;
    }

    @Override
    public void a(i_2 refreshLayout, b_2 oldState, b_2 newState) {
        // ordinals of the refresh state: 1 pull down, 5 release to refresh, 11 refreshing
        switch (newState.ordinal()) {
            case 1:
                ViewUtils.log("d",tag,"PullDownToRefresh");
                break;
            case 11:
                ViewUtils.log("d",tag,"Refreshing");
                break;
            case 5:
                ViewUtils.log("d",tag,"ReleaseToRefresh");
                break;
            // Other states are ignored.
            default:
                break;
        }
    }

}
