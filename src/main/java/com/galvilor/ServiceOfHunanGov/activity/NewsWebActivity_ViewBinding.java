/*
 * Binds a NewsWebActivity to its layout. The more button's view is fetched once from d_2.a and
 * then both stored as the ImageButton field and given a NewsWebMoreListener. The title, WebView,
 * title bar and progress bar fields come from d_2.b for their newsWeb ids. The return view gets a
 * NewsWebReturnListener, each listener being built from this binding and the target.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.core.activity.NewsWebMoreListener;
import app.common.core.activity.NewsWebReturnListener;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.tencent.smtt.sdk.WebView;

import d.a.d_2;

public class NewsWebActivity_ViewBinding implements Unbinder {
  public NewsWebActivity_ViewBinding(final NewsWebActivity target, View source) {
    // This one view serves as both the newsWebMore field and the click source, so the field and
    // the listener refer to the same widget.
    View view = d_2.a(source, R.id.newsWebMore, "field 'newsWebMore' and method 'newsWebClick'");
    target.newsWebMore = d_2.a(view, R.id.newsWebMore, "field 'newsWebMore'", ImageButton.class);
    view.setOnClickListener(new NewsWebMoreListener(this, target));
    target.newsWebTitle = d_2.b(source, R.id.newsWebTitle, "field 'newsWebTitle'", TextView.class);
    target.webView = d_2.b(source, R.id.newsWebWebView, "field 'webView'", WebView.class);
    target.titleBar = d_2.b(source, R.id.newsWebTitleBar, "field 'titleBar'", RelativeLayout.class);
    target.progressBar = d_2.b(source, R.id.newsProgressBar, "field 'progressBar'", ProgressBar.class);
    View returnView = d_2.a(source, R.id.newsWebReturn, "method 'newsWebClick'");
    returnView.setOnClickListener(new NewsWebReturnListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
