/*
 * Wires a LivingIndexFragment to its inflated layout. The constructor looks up each bound view by
 * id under the source view and assigns it to the matching public field. It then attaches two click
 * listeners that forward to livingIndexClick. ButterKnife's findRequiredViewAsType throws when an
 * id is absent or the view is of another type, and the quoted description names the field or
 * method in that error.
 */
package com.galvilor.ServiceOfHunanGov.activity.weather.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;

public class LivingIndexFragment_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    public LivingIndexFragment_ViewBinding(final LivingIndexFragment target, View source) {
        target.raysDetails = Utils.findRequiredViewAsType(source, R.id.raysDetails, "field 'raysDetails'", android.widget.TextView.class);
        target.raysExplain = Utils.findRequiredViewAsType(source, R.id.raysExplain, "field 'raysExplain'", android.widget.TextView.class);
        target.bloodSugarDetails = Utils.findRequiredViewAsType(source, R.id.bloodSugarDetails, "field 'bloodSugarDetails'", android.widget.TextView.class);
        target.bloodSugarExplain = Utils.findRequiredViewAsType(source, R.id.bloodSugarExplain, "field 'bloodSugarExplain'", android.widget.TextView.class);
        target.dressDetails = Utils.findRequiredViewAsType(source, R.id.dressDetails, "field 'dressDetails'", android.widget.TextView.class);
        target.dressExplain = Utils.findRequiredViewAsType(source, R.id.dressExplain, "field 'dressExplain'", android.widget.TextView.class);
        target.carWashDetails = Utils.findRequiredViewAsType(source, R.id.carWashDetails, "field 'carWashDetails'", android.widget.TextView.class);
        target.carWashExplain = Utils.findRequiredViewAsType(source, R.id.carWashExplain, "field 'carWashExplain'", android.widget.TextView.class);
        target.polluteDetails = Utils.findRequiredViewAsType(source, R.id.polluteDetails, "field 'polluteDetails'", android.widget.TextView.class);
        target.polluteExplain = Utils.findRequiredViewAsType(source, R.id.polluteExplain, "field 'polluteExplain'", android.widget.TextView.class);
        // The field is named weatherIcom while its id is livingWeatherIcon, so renaming either the
        // field or the id means changing this line and its description too.
        target.weatherIcom = Utils.findRequiredViewAsType(source, R.id.livingWeatherIcon, "field 'weatherIcom'", android.widget.ImageView.class);
        target.temperature = Utils.findRequiredViewAsType(source, R.id.livingTemperature, "field 'temperature'", android.widget.TextView.class);
        // The expected type is the AndroidX CardView, so the layout must use that class for this
        // id or the type check throws.
        target.airCardView = Utils.findRequiredViewAsType(source, R.id.airCardView, "field 'airCardView'", androidx.cardview.widget.CardView.class);
        target.livingAirQuality = Utils.findRequiredViewAsType(source, R.id.livingAirQuality, "field 'livingAirQuality'", android.widget.TextView.class);
        View view;
        // Both targets forward to livingIndexClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.livingIndexWeather, "method 'livingIndexClick'");
        // DebouncingOnClickListener ignores taps arriving while an earlier debounced click is
        // still pending, so a quick double tap switches pages only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.livingIndexClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.livingIndexAirQuality, "method 'livingIndexClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.livingIndexClick(view);
            }
        });
    }
}
