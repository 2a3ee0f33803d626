/*
 * Connects an inflated WeatherActivity layout to the activity. It stores the city label and title
 * bar in the target's fields and attaches click listeners to the city label, back, location and
 * share views.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;

import app.main.ui.listener.WeatherCityClickListener;
import app.main.ui.listener.WeatherLocationClickListener;
import app.main.ui.listener.WeatherReturnClickListener;
import app.main.ui.listener.WeatherShareClickListener;

public class WeatherActivity_ViewBinding implements Unbinder {
    public WeatherActivity_ViewBinding(WeatherActivity target, View source) {
        // The city label is looked up once and serves both as the tvCity field and as a click
        // target; findRequiredView fails with the description string if the id is missing from the
        // layout.
        View view = Utils.findRequiredView(source, R.id.weatherTvCity, "field 'tvCity' and method 'weatherClick'");
        target.tvCity = Utils.a(view, R.id.weatherTvCity, "field 'tvCity'", TextView.class);
        view.setOnClickListener(new WeatherCityClickListener(this, target));
        target.titleBar = Utils.b(source, R.id.weatherTitleBar, "field 'titleBar'", RelativeLayout.class);
        Utils.findRequiredView(source, R.id.weatherRetun, "method 'weatherClick'").setOnClickListener(new WeatherReturnClickListener(this, target));
        Utils.findRequiredView(source, R.id.weatherLocation, "method 'weatherClick'").setOnClickListener(new WeatherLocationClickListener(this, target));
        Utils.findRequiredView(source, R.id.weatherShare, "method 'weatherClick'").setOnClickListener(new WeatherShareClickListener(this, target));
    }

    @Override
    public void unbind() {
        throw new IllegalStateException();
    }
}
