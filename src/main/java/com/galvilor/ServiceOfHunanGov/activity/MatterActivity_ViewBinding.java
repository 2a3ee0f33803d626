/*
 * Wires MatterActivity's layout to its fields. The constructor looks up required views by id,
 * assigns the title bar, list, refresh layout and three labels, and attaches click listeners for
 * return, type and search. Because every lookup is a required one, a missing id fails at binding
 * time rather than later.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MatterActivity_ViewBinding implements Unbinder {
  public MatterActivity_ViewBinding(MatterActivity target, View source) {
    target.matterTitleBar = Utils.findRequiredViewAsType(source, R.id.matterTitleBar, "field 'matterTitleBar'", RelativeLayout.class);
    // Field and id names differ here: recyclerView comes from matterRecyclerView, and
    // smartRefreshLayout comes from matterSmartRefreshLayout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.matterRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.matterSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // Each description names matterClick, whose switch handles these same three ids.
    view = Utils.findRequiredView(source, R.id.matterReturn, "method 'matterClick'");
    view.setOnClickListener(new MatterReturnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.matterLlType, "method 'matterClick'");
    view.setOnClickListener(new MatterTypeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.matterSearch, "method 'matterClick'");
    view.setOnClickListener(new MatterSearchClickListener(this, target));
    // The views are passed in the order type, title, city, matching the indices 0, 1 and 2 that
    // MatterActivity reads.
    target.textViewList = Utils.a(
      Utils.findRequiredViewAsType(source, R.id.matterType, "field 'textViewList'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.matterTitle, "field 'textViewList'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.matterCity, "field 'textViewList'", TextView.class));
  }

  @Override
  public void unbind() {
  }
}
