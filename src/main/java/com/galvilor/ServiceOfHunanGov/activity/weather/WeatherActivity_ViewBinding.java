/*
 * Binds WeatherActivity to its layout. The constructor resolves the city text and the title bar
 * into fields. It also attaches debouncing listeners that route clicks on the city, return,
 * location and share views to weatherOnClick. The title bar is bound as a field only and gets no
 * click listener.
 */
package com.galvilor.ServiceOfHunanGov.activity.weather;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WeatherActivity_ViewBinding implements Unbinder {

    /**
     * The city text is both a field and a click target. The same looked-up view is cast into
     * target.city and then given a listener, so tapping it opens AreaActivity through
     * weatherOnClick.
     */
    public WeatherActivity_ViewBinding(WeatherActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.weatherCity, "field 'city' and method 'weatherOnClick'");
        target.city = Utils.castView(view, R.id.weatherCity, "field 'city'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.weatherOnClick(v);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.weatherTitleBar, "field 'titleBar'", LinearLayout.class);
        // The return, location and share ids have no field in WeatherActivity, so only listeners
        // are attached. Each reuses the local view variable immediately after its lookup.
        view = Utils.findRequiredView(source, R.id.weatherRetun, "method 'weatherOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.weatherOnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.weatherLocation, "method 'weatherOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.weatherOnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.weatherShare, "method 'weatherOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.weatherOnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
