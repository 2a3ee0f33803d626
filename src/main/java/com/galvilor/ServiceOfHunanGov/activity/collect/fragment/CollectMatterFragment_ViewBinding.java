package com.galvilor.ServiceOfHunanGov.activity.collect.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import f.b.d_2;

/**
 * Binds the empty-state image, the list and the refresh layout into CollectMatterFragment. No
 * click listeners are set here; clicks come through the adapter.
 */
public class CollectMatterFragment_ViewBinding implements Unbinder {
    public CollectMatterFragment_ViewBinding(CollectMatterFragment target, View source) {
        target.collectMatterNull = d_2.b(source, R.id.collectMatterNull, "field 'collectMatterNull'", ImageView.class);
        target.recyclerView = d_2.b(source, R.id.collectMatterRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = d_2.b(source, R.id.collectMatterSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }
}
