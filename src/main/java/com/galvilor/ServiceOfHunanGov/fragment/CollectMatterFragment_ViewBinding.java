/*
 * Assigns CollectMatterFragment's empty-state image, RecyclerView and SmartRefreshLayout from
 * their layout ids using d_2.b, and nulls them again in unbind.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d.a.d_2;

public class CollectMatterFragment_ViewBinding implements Unbinder {
    private CollectMatterFragment target;

    public CollectMatterFragment_ViewBinding(CollectMatterFragment target, View source) {
        this.target = target;
        target.collectMatterNullBg = d_2.b(source, R.id.collectMatterNullBg, "field 'collectMatterNullBg'", ImageView.class);
        target.recyclerView = d_2.b(source, R.id.collectMatterRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = d_2.b(source, R.id.collectMatterSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CollectMatterFragment target = this.target;
        // A second unbind throws IllegalStateException instead of returning, so each binding must
        // be unbound exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, which is what makes the check above catch a repeated call.
        this.target = null;
        target.collectMatterNullBg = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
