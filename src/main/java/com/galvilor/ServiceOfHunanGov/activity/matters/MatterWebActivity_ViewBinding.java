/*
 * Binds the web view field of a MatterWebActivity by finding the matterWebView view under the
 * given root and checking that it is a WebView; unbind releases nothing.
 */
package com.galvilor.ServiceOfHunanGov.activity.matters;

import android.view.View;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.tencent.smtt.sdk.WebView;

import butterknife.internal.Utils;

public class MatterWebActivity_ViewBinding implements Unbinder {
    public MatterWebActivity_ViewBinding(MatterWebActivity target, View source) {

        target.webView = Utils.findRequiredViewAsType(source, R.id.matterWebView, "field 'webView'", WebView.class);

    }

    @Override
    public void unbind() {
    }
}
