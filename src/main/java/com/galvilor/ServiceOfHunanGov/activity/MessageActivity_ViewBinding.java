/*
 * Assigns MessageActivity's title bar, list and refresh layout from the inflated view by id, and
 * routes clicks on the return button to a MessageClickListener built with this binding and the
 * activity. initView calls into smartRefreshLayout, so it relies on these assignments. unbind
 * releases nothing.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d.a.d_2;

import app.common.core.callback.MessageClickListener;

public class MessageActivity_ViewBinding implements Unbinder {
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    target.titleBar = d_2.b(source, R.id.messageTitleBar, "field 'titleBar'", RelativeLayout.class);

    target.recyclerView = d_2.b(source, R.id.messageRecyclerView, "field 'recyclerView'", RecyclerView.class);

    target.smartRefreshLayout = d_2.b(source, R.id.messageSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);

    d_2.a(source, R.id.messageReturn, "method 'messageClick'").setOnClickListener(new MessageClickListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
