/*
 * Wires a MoreActivity to its inflated layout. The target's titleBar and recyclerView fields
 * receive what d_2.b returns for the moreTitleBar and moreRecyclerView ids. A MoreReturnListener,
 * built from this binding and the target, becomes the click listener of the view d_2.a returns for
 * moreReturn.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.common.core.activity.MoreReturnListener;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import d.a.d_2;

public class MoreActivity_ViewBinding implements Unbinder {

  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    target.titleBar = d_2.b(source, R.id.moreTitleBar, "field 'titleBar'",
        RelativeLayout.class);
    target.recyclerView = d_2.b(source, R.id.moreRecyclerView, "field 'recyclerView'",
        RecyclerView.class);
    View view = d_2.a(source, R.id.moreReturn, "method 'moreClick'");
    view.setOnClickListener(new MoreReturnListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
