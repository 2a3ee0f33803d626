/*
 * Connects the inflated fragment_work layout to a WorkFragment. The constructor fills the
 * fragment's searchBar, recyclerView and smartRefreshLayout fields and attaches a
 * WorkSearchClickListener to the search bar. It keeps that view in searchBarView so unbind can
 * reach it again.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_work views into WorkFragment fields. unbind() clears the fields and the search bar
 * click listener.
 */
public class WorkFragment_ViewBinding implements Unbinder {
    private WorkFragment target;
    private View searchBarView;

    public WorkFragment_ViewBinding(WorkFragment workFragment, View view) {
        this.target = workFragment;
        View view1 = Utils.a(view, R.id.workSearchBar, "field 'searchBar' and method 'workClick'");
        workFragment.searchBar = Utils.a(view1, R.id.workSearchBar, "field 'searchBar'", TextView.class);
        view1.setOnClickListener(new WorkSearchClickListener(this, workFragment));
        this.searchBarView = view1;
        workFragment.recyclerView = Utils.b(view, R.id.workRecyclerView, "field 'recyclerView'", RecyclerView.class);
        workFragment.smartRefreshLayout = Utils.b(view, R.id.workSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WorkFragment workFragment = this.target;
        // A null target means unbind already ran, so a second call returns without touching
        // anything. After the first call the fragment's bound fields are null and must not be
        // used.
        if (workFragment == null) {
            return;
        }
        this.target = null;
        workFragment.searchBar = null;
        workFragment.recyclerView = null;
        workFragment.smartRefreshLayout = null;
        this.searchBarView.setOnClickListener(null);
        this.searchBarView = null;
    }
}
