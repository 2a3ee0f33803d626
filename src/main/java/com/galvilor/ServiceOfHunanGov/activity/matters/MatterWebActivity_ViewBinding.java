package com.galvilor.ServiceOfHunanGov.activity.matters;

import android.view.View;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;
import com.tencent.smtt.sdk.WebView;

import f.b.d_2;

public class MatterWebActivity_ViewBinding implements Unbinder {
    public MatterWebActivity_ViewBinding(MatterWebActivity target, View source) {

        target.webView = d_2.b(source, R.id.matterWebView, "field 'webView'", WebView.class);

    }
}
