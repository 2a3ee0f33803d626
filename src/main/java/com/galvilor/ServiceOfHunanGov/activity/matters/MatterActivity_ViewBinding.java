/*
 * Connects MatterActivity's annotated fields and click handler to views found under a given root
 * view. The constructor assigns the list, refresh layout and two label views by id, then gives the
 * type row and the search button debouncing click listeners that both call matterClick, which
 * tells the two apart by view id. Each lookup is a required one, so the layout passed in must
 * contain every listed id. It has to run before loadData, since loadData uses these fields.
 */
package com.galvilor.ServiceOfHunanGov.activity.matters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MatterActivity_ViewBinding implements Unbinder {
    public MatterActivity_ViewBinding(MatterActivity target, View source) {
        // The quoted text names the target field or method for the error raised when a required
        // view is missing.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.matterRecyclerView, "field \'recyclerView\'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.matterSmartRefreshLayout, "field \'smartRefreshLayout\'", SmartRefreshLayout.class);
        target.mattype = Utils.findRequiredViewAsType(source, R.id.matterType, "field \'mattype\'", TextView.class);
        target.matterCity = Utils.findRequiredViewAsType(source, R.id.matterCity, "field \'matterCity\'", TextView.class);
        Utils.findRequiredView(source, R.id.matterLlType, "method \'matterClick\'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // Both listeners pass the clicked view through, and matterClick switches
                        // on its id.
                        target.matterClick(view);
                    }
                });
        Utils.findRequiredView(source, R.id.matterSearch, "method \'matterClick\'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.matterClick(view);
                    }
                });
    }

    @Override
    public void unbind() {
    }
}
