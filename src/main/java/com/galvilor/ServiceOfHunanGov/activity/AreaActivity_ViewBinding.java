/*
 * Finds the two required RecyclerViews by id in the inflated layout, checks their type, and
 * assigns them to AreaActivity's bound fields. unbind does nothing, so the fields keep their
 * views.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;

public class AreaActivity_ViewBinding implements Unbinder {

    public AreaActivity_ViewBinding(AreaActivity target, View source) {
        target.cityRecyclerView = Utils.findRequiredViewAsType(source, R.id.cityRecyclerView, "field 'cityRecyclerView'", RecyclerView.class);
        target.areaRecyclerView = Utils.findRequiredViewAsType(source, R.id.areaRecyclerView, "field 'areaRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
