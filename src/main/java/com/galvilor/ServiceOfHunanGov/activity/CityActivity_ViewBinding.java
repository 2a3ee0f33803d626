/*
 * Wires CityActivity's views: the constructor finds the title bar and both recycler views in
 * source, stores them on the target and sends taps on cityReturn through CityReturnClickListener.
 * Each lookup is required, so a missing id fails at bind time with the quoted description; unbind
 * clears nothing.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;

import app.main.core.listener.CityReturnClickListener;

public class CityActivity_ViewBinding implements Unbinder {
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.cityTitleBar, "field 'titleBar'", RelativeLayout.class);
    target.cityRecyclerView = Utils.findRequiredViewAsType(source, R.id.cityRecyclerView, "field 'cityRecyclerView'", RecyclerView.class);
    target.areaRecyclerView = Utils.findRequiredViewAsType(source, R.id.areaRecyclerView, "field 'areaRecyclerView'", RecyclerView.class);
    Utils.findRequiredView(source, R.id.cityReturn, "method 'cityClick'").setOnClickListener(new CityReturnClickListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
