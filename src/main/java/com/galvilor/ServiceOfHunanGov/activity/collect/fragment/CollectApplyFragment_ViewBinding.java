package com.galvilor.ServiceOfHunanGov.activity.collect.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import f.b.d_2;

/**
 * Binds the empty-state image, the list and the refresh layout into CollectApplyFragment. No click
 * listeners are set here; row clicks come through the adapter.
 */
public class CollectApplyFragment_ViewBinding implements Unbinder {
    public CollectApplyFragment_ViewBinding(CollectApplyFragment target, View source) {
        target.collectAppNull = d_2.b(source, R.id.collectApplyNull, "field 'collectAppNull'", ImageView.class);
        target.recyclerView = d_2.b(source, R.id.collectApplyRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = d_2.b(source, R.id.collectApplySmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }
}
