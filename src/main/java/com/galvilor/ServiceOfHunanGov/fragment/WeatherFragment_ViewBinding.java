/*
 * Fills WeatherFragment's seventeen view fields by looking up each id in the inflated root and
 * casting it. It then attaches click listeners to the air quality and life index views, each built
 * from this binding and the fragment. unbind does nothing, so the fields keep their views
 * afterwards.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;

import app.service.core.listener.WeatherAirClickListener;
import app.service.core.listener.WeatherLifeClickListener;

/**
 * WeatherFragment的View绑定
 */
public class WeatherFragment_ViewBinding implements Unbinder {
    
    public WeatherFragment_ViewBinding(WeatherFragment target, View v) {

        // Each lookup throws if the id is missing or the view has a different type, so the layout
        // must contain every one of these views.
        target.currentTemperature = Utils.findRequiredViewAsType(v, R.id.currentTemperature, "field 'currentTemperature'", TextView.class);
        target.weatherSituation = Utils.findRequiredViewAsType(v, R.id.weatherSituation, "field 'weatherSituation'", TextView.class);
        target.weatherYear = Utils.findRequiredViewAsType(v, R.id.weatherYear, "field 'weatherYear'", TextView.class);
        target.weatherMonth = Utils.findRequiredViewAsType(v, R.id.weatherMonth, "field 'weatherMonth'", TextView.class);
        target.weatherWeek = Utils.findRequiredViewAsType(v, R.id.weatherWeek, "field 'weatherWeek'", TextView.class);
        target.weatherHumidity = Utils.findRequiredViewAsType(v, R.id.weatherHumidity, "field 'weatherHumidity'", TextView.class);
        target.weatherWindPower = Utils.findRequiredViewAsType(v, R.id.weatherWindPower, "field 'weatherWindPower'", TextView.class);
        target.currentAir = Utils.findRequiredViewAsType(v, R.id.currentAir, "field 'currentAir'", TextView.class);
        target.todayAir = Utils.findRequiredViewAsType(v, R.id.todayAir, "field 'todayAir'", TextView.class);
        target.tomorrowAir = Utils.findRequiredViewAsType(v, R.id.tomorrowAir, "field 'tomorrowAir'", TextView.class);
        target.todayWeather = Utils.findRequiredViewAsType(v, R.id.todayWeather, "field 'todayWeather'", TextView.class);
        target.tomorrowWeather = Utils.findRequiredViewAsType(v, R.id.tomorrowWeather, "field 'tomorrowWeather'", TextView.class);
        target.todayTemperature = Utils.findRequiredViewAsType(v, R.id.todayTemperature, "field 'todayTemperature'", TextView.class);
        target.tomorrowTemperature = Utils.findRequiredViewAsType(v, R.id.tomorrowTemperature, "field 'tomorrowTemperature'", TextView.class);
        // The three air cards are cast to CardView, not TextView, so the layout elements must be
        // CardViews.
        target.airCardView = Utils.findRequiredViewAsType(v, R.id.airCardView, "field 'airCardView'", CardView.class);
        target.airCardView1 = Utils.findRequiredViewAsType(v, R.id.airCardView1, "field 'airCardView1'", CardView.class);
        target.airCardView2 = Utils.findRequiredViewAsType(v, R.id.airCardView2, "field 'airCardView2'", CardView.class);

        // weatherAirLL and weatherLifeIndex are only click targets, matching the two cases in
        // weatherClick, and are not stored in fields.
        Utils.findRequiredView(v, R.id.weatherAirLL, "method 'weatherClick'")
                .setOnClickListener(new WeatherAirClickListener(this, target));

        Utils.findRequiredView(v, R.id.weatherLifeIndex, "method 'weatherClick'")
                .setOnClickListener(new WeatherLifeClickListener(this, target));
    }

    @Override
    public void unbind() {
    }
}
