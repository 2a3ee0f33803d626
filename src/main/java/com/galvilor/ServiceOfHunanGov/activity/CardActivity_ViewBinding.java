/*
 * Wires CardActivity's views: the constructor finds the title bar and return control in source,
 * stores the bar on the target and routes return taps through CardReturnClickListener, while
 * unbind leaves both in place.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;

import app.main.core.listener.CardReturnClickListener;

public class CardActivity_ViewBinding implements Unbinder {
  public CardActivity_ViewBinding(final CardActivity target, View source) {
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.cardTitleBar, "field 'titleBar'", RelativeLayout.class);
    Utils.findRequiredView(source, R.id.cardReturn, "method 'cardClick'").setOnClickListener(new CardReturnClickListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
