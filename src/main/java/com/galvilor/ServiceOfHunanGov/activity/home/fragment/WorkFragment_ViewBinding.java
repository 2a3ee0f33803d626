/*
 * Binds WorkFragment's search bar, list and refresh layout by id, failing if any view is absent or
 * of the wrong type. The search bar also gets a debounced click listener that opens the search
 * screen. unbind nulls those three fields and may be called only once.
 */
package com.galvilor.ServiceOfHunanGov.activity.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.search.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkFragment_ViewBinding implements Unbinder {
    private WorkFragment target;

    public WorkFragment_ViewBinding(WorkFragment target, View source) {
        this.target = target;

        View view;
        // The search bar is looked up once as a plain View, so the same instance receives both the
        // typed field and the click listener.
        view = Utils.findRequiredView(source, R.id.workSearchBar, "field 'searchBar' and method 'workClick'");
        target.searchBar = Utils.castView(view, R.id.workSearchBar, "field 'searchBar'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Opens the search screen
                if (v.getId() == R.id.workSearchBar) {
                    // The Intent uses target.hostActivity as its context, and initView is where
                    // that field is assigned.
                    target.startActivity(new Intent(target.hostActivity, SearchActivity.class));
                }
            }
        });

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.workRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.workSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WorkFragment target = this.target;
        // A second unbind call throws because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchBar = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
