/*
 * Binds ApplyWebActivity's webView field to the appWebView view under source, and throws if that
 * view is missing or is not the smtt WebView. Unbind clears nothing.
 */
package com.galvilor.ServiceOfHunanGov.activity.apply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;
import com.tencent.smtt.sdk.WebView;

public class ApplyWebActivity_ViewBinding implements Unbinder {

    public ApplyWebActivity_ViewBinding(ApplyWebActivity target, View source) {
        target.webView = Utils.findRequiredViewAsType(source, R.id.appWebView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
    }
}
