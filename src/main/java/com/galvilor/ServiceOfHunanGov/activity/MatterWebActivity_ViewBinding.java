/*
 * Assigns MatterWebActivity's title bar, WebView and title text from the inflated view by id, and
 * sends clicks on the back button to a MatterWebClickListener. initView uses tileBar and webView,
 * so they must be assigned before it runs. unbind is empty.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.tencent.smtt.sdk.WebView;

import d.a.d_2;

import app.common.core.callback.MatterWebClickListener;

public class MatterWebActivity_ViewBinding implements Unbinder {
  public MatterWebActivity_ViewBinding(final MatterWebActivity target, View source) {
    target.tileBar = d_2.b(source, R.id.matterWebTitleBar, "field 'tileBar'", RelativeLayout.class);

    target.webView = d_2.b(source, R.id.officeWebView, "field 'webView'", WebView.class);

    target.matterWebTitle = d_2.b(source, R.id.matterWebTitle, "field 'matterWebTitle'", TextView.class);

    d_2.a(source, R.id.matterWebBack, "method 'officeWebOnClick'").setOnClickListener(new MatterWebClickListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
