/*
 * Looks up the protocol screen's web view and title bar in the given root view and stores them in
 * the activity's webView and titleBar fields. It then attaches a click listener, built with this
 * binding and the activity, to the return control. The activity's fields stay null until this
 * constructor has run.
 */
package com.galvilor.ServiceOfHunanGov.activity.protogenesisApp;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.tencent.smtt.sdk.WebView;

import view.binding.ViewFinder;

import common.app.core.activity.listener.ProtocolClickListener;

public class ProtocolActivity_ViewBinding implements Unbinder {

    public ProtocolActivity_ViewBinding(ProtocolActivity activity, View source) {
        //控件初始化
        activity.webView = ViewFinder.findViewAsType(source, R.id.protocolWebView, "field 'webView'", WebView.class);
        activity.titleBar = ViewFinder.findViewAsType(source, R.id.protocolTitleBar, "field 'titleBar'", RelativeLayout.class);
        //设置点击监听
        View view = ViewFinder.findView(source, R.id.protocolReturn, "method 'protocolClick'");
        view.setOnClickListener(new ProtocolClickListener(this, activity));
    }

    @Override
    public void unbind() {

    }
}
