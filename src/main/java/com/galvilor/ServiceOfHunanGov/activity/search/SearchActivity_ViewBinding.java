/*
 * Connects the search activity's views and click handlers. Each annotated field is filled by
 * looking up its id in the root view, and the cancel and clear-history views are both routed to
 * seaechClick.
 */
package com.galvilor.ServiceOfHunanGov.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    // Required lookups throw if the id is absent from the layout or the view has a different type,
    // so layout changes must keep these ids and types.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.emptySearch = Utils.findRequiredViewAsType(source, R.id.emptySearch, "field 'emptySearch'", ImageButton.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", QMUIRoundRelativeLayout.class);
    target.searchFlowLayout = Utils.findRequiredViewAsType(source, R.id.searchHotFlowLayout, "field 'searchFlowLayout'", TagFlowLayout.class);
    target.searchHistoy = Utils.findRequiredViewAsType(source, R.id.searchHistoy, "field 'searchHistoy'", TextView.class);
    // The clear-history view is both a bound field and a click source, so it is fetched once, then
    // cast for the field and given the listener.
    View view = Utils.findRequiredView(source, R.id.searchEmptyHistory, "field 'searchEmptyHistory' and method 'seaechClick'");
    target.searchEmptyHistory = Utils.castView(view, R.id.searchEmptyHistory, "field 'searchEmptyHistory'", TextView.class);
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches seaechClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seaechClick(p0);
      }
    });
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    // Cancel has no field; only its click is wired, to the same handler, which tells the two views
    // apart by id.
    view = Utils.findRequiredView(source,R.id.searchCancel, "method 'seaechClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seaechClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
