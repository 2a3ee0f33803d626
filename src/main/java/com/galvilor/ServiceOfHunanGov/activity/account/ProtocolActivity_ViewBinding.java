/*
 * Fills ProtocolActivity's webView field from the view under the given root, throwing with the
 * field's name when the id is missing or the view is not that WebView type.
 */
package com.galvilor.ServiceOfHunanGov.activity.account;

import android.view.View;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.tencent.smtt.sdk.WebView;

import butterknife.internal.Utils;

/*协议页面*/
public class ProtocolActivity_ViewBinding implements Unbinder {
  public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
    target.webView = Utils.findRequiredViewAsType(source, R.id.protocolWebView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
  }
}
