package app.news.ui;

import com.galvilor.ServiceOfHunanGov.activity.news.NewsWebActivity;
import com.tencent.smtt.sdk.WebView;

import h.o.a.a.a.g.i_2;
import h.o.a.b.v;

/**
 * The constructor does not keep the activity. The override of a returns the parent's result
 * unchanged.
 */
public class NewsWebViewClient extends v {
    public NewsWebViewClient( NewsWebActivity activity) {
        super();
    }

    @Override
    public boolean a( WebView webView,  i_2 webResourceRequest) {
        return super.a(webView, webResourceRequest);
    }
}
