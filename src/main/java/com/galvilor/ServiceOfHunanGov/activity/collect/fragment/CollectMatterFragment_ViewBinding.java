/*
 * Binds CollectMatterFragment's placeholder image, RecyclerView and SmartRefreshLayout by id, each
 * cast to its field's type. Butter Knife's Utils throws when an id is missing or a type differs.
 * No click listeners are attached; row and child taps go through the adapter that loadData builds.
 */
package com.galvilor.ServiceOfHunanGov.activity.collect.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class CollectMatterFragment_ViewBinding implements Unbinder {
    public CollectMatterFragment_ViewBinding(CollectMatterFragment target, View source) {
        target.collectMatterNull = Utils.findRequiredViewAsType(source, R.id.collectMatterNull, "field 'collectMatterNull'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.collectMatterRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.collectMatterSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
