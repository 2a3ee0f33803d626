/*
 * Connects ApplyWebActivity to its layout. It assigns webView, appWebMore, webTitle and titleBar
 * from d_2 lookups by id and attaches listeners to the more and return views. unbind clears the
 * four fields once, returns quietly if they are already cleared, and leaves both listeners
 * attached.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.service.common.activity.ApplyWebMoreClickListener;
import app.service.common.activity.ApplyWebReturnClickListener;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.tencent.smtt.sdk.WebView;

import d.a.d_2;

public class ApplyWebActivity_ViewBinding implements Unbinder {
  private ApplyWebActivity target;

  public ApplyWebActivity_ViewBinding(ApplyWebActivity target, View source) {
    this.target = target;
    View view;
    target.webView = d_2.b(source, R.id.appWebView, "field 'webView'", WebView.class);
    // appWebMore is both a field and a click source, so the one looked-up view is stored and also
    // given a listener. The return view gets only a listener.
    view = d_2.a(source, R.id.appWebMore, "field 'appWebMore' and method 'applyWebClick'");
    target.appWebMore = d_2.a(view, R.id.appWebMore, "field 'appWebMore'", ImageButton.class);
    view.setOnClickListener(new ApplyWebMoreClickListener(this, target));
    target.webTitle = d_2.b(source, R.id.appWebTitle, "field 'webTitle'", TextView.class);
    target.titleBar = d_2.b(source, R.id.applyWebTitleBar, "field 'titleBar'", RelativeLayout.class);
    view = d_2.a(source, R.id.appWebRetun, "method 'applyWebClick'");
    view.setOnClickListener(new ApplyWebReturnClickListener(this, target));
  }

  @Override
  public void unbind() {
    ApplyWebActivity target = this.target;
    if (target == null) return;
    this.target = null;
    target.webView = null;
    target.appWebMore = null;
    target.webTitle = null;
    target.titleBar = null;
  }
}
