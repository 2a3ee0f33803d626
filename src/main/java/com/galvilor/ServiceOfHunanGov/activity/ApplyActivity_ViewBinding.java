/*
 * Connects ApplyActivity to its layout. The constructor assigns four single views and two ordered
 * TextView lists from d_2 lookups by id. It attaches one listener each to the return, entrance,
 * collect, phone, evaluate and share views, whose ids ApplyActivity.appClick switches on. unbind
 * clears only the field references and leaves those six listeners on their views.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.service.common.activity.ApplyCollectClickListener;
import app.service.common.activity.ApplyEntranceClickListener;
import app.service.common.activity.ApplyEvaluateClickListener;
import app.service.common.activity.ApplyPhoneClickListener;
import app.service.common.activity.ApplyReturnClickListener;
import app.service.common.activity.ApplyShareClickListener;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.view.ObservableScrollView;
import com.galvilor.ServiceOfHunanGov.view.StarRatingBar;

import d.a.d_2;

public class ApplyActivity_ViewBinding implements Unbinder {
  private ApplyActivity target;

  public ApplyActivity_ViewBinding(ApplyActivity target, View source) {
    this.target = target;
    View view;
    target.appIcon = d_2.b(source, R.id.appIcon, "field 'appIcon'", ImageView.class);
    target.appRatingBar = d_2.b(source, R.id.appRatingBar, "field 'appRatingBar'", StarRatingBar.class);
    target.scrollView = d_2.b(source, R.id.appScrollView, "field 'scrollView'", ObservableScrollView.class);
    target.appUpdateExplainRl = d_2.b(source, R.id.appUpdateExplainRl, "field 'appUpdateExplainRl'", RelativeLayout.class);
    view = d_2.a(source, R.id.appReturn, "method 'appClick'");
    view.setOnClickListener(new ApplyReturnClickListener(this, target));
    view = d_2.a(source, R.id.appEntrance, "method 'appClick'");
    view.setOnClickListener(new ApplyEntranceClickListener(this, target));
    // The collect view gets a listener here and is also the last entry of textViewList below. That
    // is the view appClick restyles after a successful collect.
    view = d_2.a(source, R.id.appCollect, "method 'appClick'");
    view.setOnClickListener(new ApplyCollectClickListener(this, target));
    view = d_2.a(source, R.id.appPhone, "method 'appClick'");
    view.setOnClickListener(new ApplyPhoneClickListener(this, target));
    view = d_2.a(source, R.id.appEvaluate, "method 'appClick'");
    view.setOnClickListener(new ApplyEvaluateClickListener(this, target));
    view = d_2.a(source, R.id.appShare, "method 'appClick'");
    view.setOnClickListener(new ApplyShareClickListener(this, target));
    // The five essential fields are looked up in the order service, class, area, version, site.
    // Code that indexes essentialTextView depends on that order staying fixed.
    target.essentialTextView = d_2.a(d_2.b(source, R.id.essential_messageService, "field 'essentialTextView'", TextView.class), d_2.b(source, R.id.essential_messageClass, "field 'essentialTextView'", TextView.class), d_2.b(source, R.id.essential_messageArea, "field 'essentialTextView'", TextView.class), d_2.b(source, R.id.essential_messageVersion, "field 'essentialTextView'", TextView.class), d_2.b(source, R.id.essential_messageSite, "field 'essentialTextView'", TextView.class));
    // appClick's textViewList.get(6) depends on these seven arguments keeping their order, with
    // appCollect in seventh place.
    target.textViewList = d_2.a(d_2.b(source, R.id.appName, "field 'textViewList'", TextView.class), d_2.b(source, R.id.appPromulgator, "field 'textViewList'", TextView.class), d_2.b(source, R.id.appScore, "field 'textViewList'", TextView.class), d_2.b(source, R.id.appUsersNumber, "field 'textViewList'", TextView.class), d_2.b(source, R.id.appServiceSynopsisExplain, "field 'textViewList'", TextView.class), d_2.b(source, R.id.appUpdateExplain, "field 'textViewList'", TextView.class), d_2.b(source, R.id.appCollect, "field 'textViewList'", TextView.class));
  }

  @Override
  public void unbind() {
    ApplyActivity target = this.target;
    // Calling unbind twice is harmless here, because the second call finds target null and
    // returns.
    if (target == null) return;
    this.target = null;
    target.appIcon = null;
    target.appRatingBar = null;
    target.scrollView = null;
    target.appUpdateExplainRl = null;
    target.essentialTextView = null;
    target.textViewList = null;
  }
}
