/*
 * Binds CollectApplyFragment's placeholder image, RecyclerView and SmartRefreshLayout by id, each
 * cast to its field's type. Butter Knife's Utils throws when an id is missing or a type differs.
 * No click listeners are attached here; row taps go through the adapter that loadData sets up.
 */
package com.galvilor.ServiceOfHunanGov.activity.collect.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class CollectApplyFragment_ViewBinding implements Unbinder {
    public CollectApplyFragment_ViewBinding(CollectApplyFragment target, View source) {
        target.collectAppNull = Utils.findRequiredViewAsType(source, R.id.collectApplyNull, "field 'collectAppNull'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.collectApplyRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.collectApplySmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
