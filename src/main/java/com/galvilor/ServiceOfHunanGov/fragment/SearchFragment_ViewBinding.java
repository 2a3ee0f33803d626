/*
 * Looks up the result list, the refresh layout and the background image by id and stores them in
 * SearchFragment's public fields. A missing id fails in the lookup. unbind leaves the fields
 * untouched.
 */
package com.galvilor.ServiceOfHunanGov.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * SearchFragment的View绑定
 */
public class SearchFragment_ViewBinding implements Unbinder {

    public SearchFragment_ViewBinding(SearchFragment searchFragment, View v) {
        // The id names must match the layout exactly, including the spelling serach.
        searchFragment.recyclerView = Utils.findRequiredViewAsType(v, R.id.serach_content_recyclerView, "field 'recyclerView'", RecyclerView.class);
        searchFragment.smartRefreshLayout = Utils.findRequiredViewAsType(v, R.id.serachContentSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        searchFragment.searchBg = Utils.findRequiredViewAsType(v, R.id.searchBg, "field 'searchBg'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
