/*
 * Connects a LifeIndexFragment to its inflated layout by looking up fourteen views by resource id
 * and storing each in a field of the fragment. It also attaches click listeners to the weather and
 * air containers. unbind later clears those fields and drops the fragment reference. The
 * constructor must have run before the fragment reads any of these fields.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import binding.util.ViewFinder;

import shared.app.core.listener.LifeWeatherClickListener;
import shared.app.core.listener.LifeAirClickListener;

public class LifeIndexFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment whose fields were filled. It is set to null in unbind, which is how a
     * repeated unbind call is recognised.
     */
    private LifeIndexFragment target;

    public LifeIndexFragment_ViewBinding(LifeIndexFragment lifeIndexFragment, View view) {
        this.target = lifeIndexFragment;
        // findViewAsType looks the view up under the given id and returns it as the requested
        // class. The quoted text describes the target field and is handed to ViewFinder together
        // with the id.
        lifeIndexFragment.raysDetails = ViewFinder.findViewAsType(view, R.id.raysDetails, "field 'raysDetails'", TextView.class);
        lifeIndexFragment.raysExplain = ViewFinder.findViewAsType(view, R.id.raysExplain, "field 'raysExplain'", TextView.class);
        lifeIndexFragment.bloodSugarDetails = ViewFinder.findViewAsType(view, R.id.bloodSugarDetails, "field 'bloodSugarDetails'", TextView.class);
        lifeIndexFragment.bloodSugarExplain = ViewFinder.findViewAsType(view, R.id.bloodSugarExplain, "field 'bloodSugarExplain'", TextView.class);
        lifeIndexFragment.dressDetails = ViewFinder.findViewAsType(view, R.id.dressDetails, "field 'dressDetails'", TextView.class);
        lifeIndexFragment.dressExplain = ViewFinder.findViewAsType(view, R.id.dressExplain, "field 'dressExplain'", TextView.class);
        lifeIndexFragment.carWashDetails = ViewFinder.findViewAsType(view, R.id.carWashDetails, "field 'carWashDetails'", TextView.class);
        lifeIndexFragment.carWashExplain = ViewFinder.findViewAsType(view, R.id.carWashExplain, "field 'carWashExplain'", TextView.class);
        lifeIndexFragment.polluteDetails = ViewFinder.findViewAsType(view, R.id.polluteDetails, "field 'polluteDetails'", TextView.class);
        lifeIndexFragment.polluteExplain = ViewFinder.findViewAsType(view, R.id.polluteExplain, "field 'polluteExplain'", TextView.class);
        lifeIndexFragment.lifeTemperature = ViewFinder.findViewAsType(view, R.id.lifeTemperature, "field 'lifeTemperature'", TextView.class);
        lifeIndexFragment.lifeAirQuality = ViewFinder.findViewAsType(view, R.id.lifeAirQuality, "field 'lifeAirQuality'", TextView.class);
        lifeIndexFragment.airCardView = ViewFinder.findViewAsType(view, R.id.airCardView, "field 'airCardView'", CardView.class);
        // The field is named weatherIcom but is bound to the lifeWeatherIcon id, so a search by
        // field name will not find the layout id.
        lifeIndexFragment.weatherIcom = ViewFinder.findViewAsType(view, R.id.lifeWeatherIcon, "field 'weatherIcom'", ImageView.class);
        // Both containers target the fragment's lifeIndexClick, as their descriptions say, and
        // each listener receives this binding and the fragment. Neither container is kept in a
        // field, so unbind has nothing of theirs to clear.
        ViewFinder.findView(view, R.id.lifeIndexWeatherLL, "method 'lifeIndexClick'").setOnClickListener(new LifeWeatherClickListener(this, lifeIndexFragment));
        ViewFinder.findView(view, R.id.lifeIndexAirLL, "method 'lifeIndexClick'").setOnClickListener(new LifeAirClickListener(this, lifeIndexFragment));
    }

    @Override
    public void unbind() {
        LifeIndexFragment lifeIndexFragment = this.target;
        // A repeated call finds target already null and returns quietly, so calling unbind twice
        // is harmless here.
        if (lifeIndexFragment == null) {
            return;
        }
        // target is cleared before the fields, so any later call stops at the null check above.
        this.target = null;
        lifeIndexFragment.raysDetails = null;
        lifeIndexFragment.raysExplain = null;
        lifeIndexFragment.bloodSugarDetails = null;
        lifeIndexFragment.bloodSugarExplain = null;
        lifeIndexFragment.dressDetails = null;
        lifeIndexFragment.dressExplain = null;
        lifeIndexFragment.carWashDetails = null;
        lifeIndexFragment.carWashExplain = null;
        lifeIndexFragment.polluteDetails = null;
        lifeIndexFragment.polluteExplain = null;
        lifeIndexFragment.lifeTemperature = null;
        lifeIndexFragment.lifeAirQuality = null;
        lifeIndexFragment.airCardView = null;
        lifeIndexFragment.weatherIcom = null;
    }
}
