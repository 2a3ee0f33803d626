/*
 * Connects AirQualityFragment's public view fields to an inflated layout and later detaches them.
 * The constructor assigns each field the result of d_2.b for one resource id. It also attaches
 * click listeners to the airWeatherRL and airLifeIndex views, keeping those two views so unbind
 * can reach them again. unbind nulls the fragment's fields and removes both listeners; a second
 * call returns at once because target is already null.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import d.a.d_2;

import app.common.core.callback.AirLifeClickListener;
import app.common.core.callback.AirWeatherClickListener;

public class AirQualityFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind, and acts as the marker that bindings are
     * still in place.
     */
    private AirQualityFragment target;
    /**
     * Kept only so unbind can remove the listener; the fragment has no field for these two views.
     */
    private View viewAirWeatherRL;
    private View viewAirLifeIndex;

    public AirQualityFragment_ViewBinding(final AirQualityFragment target, View source) {
        this.target = target;
        View view;
        target.airQualityDate = d_2.b(source, R.id.airQualityDate, "field 'airQualityDate'", TextView.class);
        target.airQuality = d_2.b(source, R.id.airQuality, "field 'airQuality'", TextView.class);
        target.airWind = d_2.b(source, R.id.airWind, "field 'airWind'", TextView.class);
        target.airWarmPrompt = d_2.b(source, R.id.airWarmPrompt, "field 'airWarmPrompt'", TextView.class);
        target.airWeather = d_2.b(source, R.id.airWeather, "field 'airWeather'", TextView.class);
        target.airHumidity = d_2.b(source, R.id.airHumidity, "field 'airHumidity'", TextView.class);
        target.airPressure = d_2.b(source, R.id.airPressure, "field 'airPressure'", TextView.class);
        target.airDirection = d_2.b(source, R.id.airDirection, "field 'airDirection'", TextView.class);
        target.airVisibility = d_2.b(source, R.id.airVisibility, "field 'airVisibility'", TextView.class);
        target.airTemperature = d_2.b(source, R.id.airTemperature, "field 'airTemperature'", TextView.class);
        // The weatherIcon field comes from id airWeatherIcon, not from an id of the same name, so
        // renaming either side must keep this pairing.
        target.weatherIcon = d_2.b(source, R.id.airWeatherIcon, "field 'weatherIcon'", ImageView.class);
        view = d_2.a(source, R.id.airWeatherRL, "method 'airQualityClick'");
        // Each listener receives both this binding and the target fragment.
        view.setOnClickListener(new AirWeatherClickListener(this, target));
        viewAirWeatherRL = view;
        view = d_2.a(source, R.id.airLifeIndex, "method 'airQualityClick'");
        view.setOnClickListener(new AirLifeClickListener(this, target));
        viewAirLifeIndex = view;
    }

    @Override
    public void unbind() {
        AirQualityFragment target = this.target;
        if (target == null) {
            return;
        }
        // Cleared before the fields, so any later unbind call takes the early return above.
        this.target = null;
        target.airQualityDate = null;
        target.airQuality = null;
        target.airWind = null;
        target.airWarmPrompt = null;
        target.airWeather = null;
        target.airHumidity = null;
        target.airPressure = null;
        target.airDirection = null;
        target.airVisibility = null;
        target.airTemperature = null;
        target.weatherIcon = null;
        // Listeners are removed before the view references are dropped, so the views stop holding
        // listeners that reference this binding and the fragment.
        viewAirWeatherRL.setOnClickListener(null);
        viewAirWeatherRL = null;
        viewAirLifeIndex.setOnClickListener(null);
        viewAirLifeIndex = null;
    }
}
