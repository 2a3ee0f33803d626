/*
 * Assigns CollectAppFragment's empty-state image, RecyclerView and SmartRefreshLayout from their
 * layout ids using d_2.b, and nulls them again in unbind.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d.a.d_2;

public class CollectAppFragment_ViewBinding implements Unbinder {
    private CollectAppFragment target;

    public CollectAppFragment_ViewBinding(CollectAppFragment target, View source) {
        this.target = target;
        target.collectAppNullBg = d_2.b(source, R.id.collectAppNullBg, "field 'collectAppNullBg'", ImageView.class);
        target.recyclerView = d_2.b(source, R.id.collectAppRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = d_2.b(source, R.id.collectAppSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CollectAppFragment target = this.target;
        // Unlike bindings that return quietly, a second unbind here throws IllegalStateException,
        // so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.collectAppNullBg = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
