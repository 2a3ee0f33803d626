/*
 * Fills NewsFragment's recycler view and SmartRefreshLayout fields by looking up their ids in the
 * inflated view. No click listeners are attached, and unbind has an empty body, so both fields
 * keep their views after it is called.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import binding.util.ViewFinder;

public class NewsFragment_ViewBinding implements Unbinder {
    public NewsFragment_ViewBinding(NewsFragment newsFragment, View view) {
        newsFragment.recyclerView = ViewFinder.findViewAsType(view, R.id.newsRecyclerview, "field 'recyclerView'", RecyclerView.class);
        newsFragment.smartRefreshLayout = ViewFinder.findViewAsType(view, R.id.newsSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
