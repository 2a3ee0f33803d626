/*
 * Finds the three views the news-collection fragment uses in its inflated layout and assigns them
 * to its public fields. findRequiredViewAsType throws when an id is missing or has another view
 * type. unbind does nothing.
 */
package com.galvilor.ServiceOfHunanGov.activity.collect.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

/**
 * 功能：收藏-新闻-绑定控件
 */
public class CollectNewsFragment_ViewBinding implements Unbinder {

    public CollectNewsFragment_ViewBinding(CollectNewsFragment aFragment, View view) {
        aFragment.collectNewsNull = Utils.findRequiredViewAsType(view, R.id.collectNewsNull, "field 'collectNewsNull'", ImageView.class);
        aFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.collectNewsRecyclerView, "field 'recyclerView'", RecyclerView.class);
        aFragment.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.collectNewsSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * No field is cleared here, so the fragment keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
