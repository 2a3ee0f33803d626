/*
 * Looks up the fragment's WebView, title bar and title text by id and assigns them to its fields,
 * failing at once if any is absent or of the wrong type. It also attaches a debounced click
 * listener to the return button that reloads the fragment's linkUrl. unbind clears those fields
 * and can run only once per binding.
 */
package com.galvilor.ServiceOfHunanGov.activity.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvilor.ServiceOfHunanGov.R;

public class WebFragment_ViewBinding implements Unbinder {
    private WebFragment target;

    public WebFragment_ViewBinding(WebFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.epidemicWebView, "field 'webView'", com.tencent.smtt.sdk.WebView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.epidemicTitleBar, "field 'titleBar'", RelativeLayout.class);
        target.epidemicTitle = Utils.findRequiredViewAsType(source, R.id.epidemicTitle, "field 'epidemicTitle'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.epidemicReturn, "method 'headClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Reloads the link passed in the arguments
                if (v.getId() == R.id.epidemicReturn) {
                    String linkUrl = target.linkUrl;
                    // A null or empty link skips the reload, so a tap before any arguments were
                    // read does nothing.
                    if (linkUrl != null && !"".equals(linkUrl)) {
                        target.webView.loadUrl(target.linkUrl);
                    }
                }
            }
        });
    }

    @Override
    public void unbind() {
        WebFragment target = this.target;
        // A second unbind call throws because the line below has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.titleBar = null;
        target.epidemicTitle = null;

    }
}
