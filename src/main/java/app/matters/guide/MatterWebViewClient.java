package app.matters.guide;

import com.galvilor.ServiceOfHunanGov.activity.matters.MatterWebActivity;
import com.tencent.smtt.sdk.WebView;

import h.o.a.a.a.g.i_2;
import h.o.a.b.v;

/**
 * The constructor keeps no reference to the activity.
 */
public class MatterWebViewClient extends v {
    public MatterWebViewClient(MatterWebActivity activity) {
    }

    /**
     * Returns whatever the superclass decides, so it adds no behaviour of its own.
     */
    @Override
    public boolean a(WebView webView, i_2 webResourceRequest) {
        return super.a(webView, webResourceRequest);
    }
}
