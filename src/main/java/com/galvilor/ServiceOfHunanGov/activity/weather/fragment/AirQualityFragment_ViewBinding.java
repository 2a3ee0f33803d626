/*
 * Wires an AirQualityFragment to its inflated layout. The constructor looks up each bound view by
 * id under the source view and stores it in the matching public field, then attaches click
 * listeners that forward to airQualityClick. ButterKnife's findRequiredViewAsType throws if an id
 * is missing or the view has a different type. The quoted description names the field or method in
 * that error.
 */
package com.galvilor.ServiceOfHunanGov.activity.weather.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;

public class AirQualityFragment_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    public AirQualityFragment_ViewBinding(final AirQualityFragment target, View source) {
        target.airQualityTime = Utils.findRequiredViewAsType(source, R.id.airQualityTime, "field 'airQualityTime'", android.widget.TextView.class);
        target.airQuality = Utils.findRequiredViewAsType(source, R.id.airQuality, "field 'airQuality'", com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton.class);
        target.wind = Utils.findRequiredViewAsType(source, R.id.airWind, "field 'wind'", android.widget.TextView.class);
        target.weather = Utils.findRequiredViewAsType(source, R.id.airWeather, "field 'weather'", android.widget.TextView.class);
        target.humidity = Utils.findRequiredViewAsType(source, R.id.airHumidity, "field 'humidity'", android.widget.TextView.class);
        target.pressure = Utils.findRequiredViewAsType(source, R.id.airPressure, "field 'pressure'", android.widget.TextView.class);
        target.direction = Utils.findRequiredViewAsType(source, R.id.airDirection, "field 'direction'", android.widget.TextView.class);
        target.visibility = Utils.findRequiredViewAsType(source, R.id.airVisibility, "field 'visibility'", android.widget.TextView.class);
        target.warmPrompt = Utils.findRequiredViewAsType(source, R.id.airWarmPrompt, "field 'warmPrompt'", android.widget.TextView.class);
        target.temperature = Utils.findRequiredViewAsType(source, R.id.airTemperature, "field 'temperature'", android.widget.TextView.class);
        target.weatherIcon = Utils.findRequiredViewAsType(source, R.id.airWeatherIcon, "field 'weatherIcon'", android.widget.ImageView.class);
        View view;
        // Both click views forward to the same method, which tells them apart by calling getId on
        // the view it receives.
        view = Utils.findRequiredView(source, R.id.airWeatherRL, "method 'airQualityClick'");
        // DebouncingOnClickListener ignores taps that arrive while an earlier debounced click is
        // still pending, so a fast double tap switches pages only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.airQualityClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.airLivingIndex, "method 'airQualityClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.airQualityClick(view);
            }
        });
    }
}
