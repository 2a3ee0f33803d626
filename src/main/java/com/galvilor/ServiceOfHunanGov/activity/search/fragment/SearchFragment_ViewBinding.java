/*
 * Fills the fragment's results list and refresh layout from the given root view; both ids are
 * required, so binding fails on a layout that lacks either of them.
 */
package com.galvilor.ServiceOfHunanGov.activity.search.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchFragment_ViewBinding implements Unbinder {
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    target.serachRecyclerView = Utils.findRequiredViewAsType(source, R.id.serachRecyclerView, "field 'serachRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.serachSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
