/*
 * Fills MatterRecordActivity's title bar, list and refresh layout from the inflated view by id.
 * Clicks on the return button go to a MatterRecordClickListener built with this binding and the
 * activity. unbind does nothing, so the activity keeps its view references.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d.a.d_2;

import app.common.core.callback.MatterRecordClickListener;

public class MatterRecordActivity_ViewBinding implements Unbinder {
  public MatterRecordActivity_ViewBinding(final MatterRecordActivity target, View source) {
    target.titleBar = d_2.b(source, R.id.matterRecordTitleBar, "field 'titleBar'", RelativeLayout.class);

    target.recyclerView = d_2.b(source, R.id.matterRecordRecyclerView, "field 'recyclerView'", RecyclerView.class);

    target.smartRefreshLayout = d_2.b(source, R.id.matterRecordSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);

    // Only the return button gets a listener here; initView sets up the refresh layout afterwards.
    d_2.a(source, R.id.matterRecordRetun, "method 'matterRecordClick'").setOnClickListener(new MatterRecordClickListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
