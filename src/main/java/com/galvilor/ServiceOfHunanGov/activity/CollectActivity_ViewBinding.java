/*
 * Wires CollectActivity's views in the constructor: each tab label is found once, cast to TextView
 * for its field and given its own click listener, while the title bar and pager are only stored
 * and the return control only gets a listener. Every listener is built with this binding and the
 * target. Lookups are required, so a missing id fails at bind time with the quoted description;
 * unbind clears nothing.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;

import app.main.core.listener.CollectApplyClickListener;
import app.main.core.listener.CollectMatterClickListener;
import app.main.core.listener.CollectReturnClickListener;

public class CollectActivity_ViewBinding implements Unbinder {
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    View view;
    // One view reference serves both the field and the listener, so each tab id is looked up once.
    view = Utils.findRequiredView(source, R.id.collectApply, "field 'collectApply' and method 'CollectOnclick'");
    target.collectApply = Utils.castView(view, R.id.collectApply, "field 'collectApply'", TextView.class);
    view.setOnClickListener(new CollectApplyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.collectMatter, "field 'collectMatter' and method 'CollectOnclick'");
    target.collectMatter = Utils.castView(view, R.id.collectMatter, "field 'collectMatter'", TextView.class);
    view.setOnClickListener(new CollectMatterClickListener(this, target));
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.collectTitleBar, "field 'titleBar'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.collectViewPager, "field 'viewPager'", ViewPager.class);
    Utils.findRequiredView(source, R.id.collectReturn, "method 'CollectOnclick'").setOnClickListener(new CollectReturnClickListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
