/*
 * Shows one news item. initView builds a detail URL from the newsId and newsType intent extras and
 * hands a request for it to a NewsDetailCallback, while richTextClick closes the screen from the
 * return button.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;

import common.app.core.api.ApiUrls;
import common.app.core.base.BaseActivity;
import common.app.core.callback.NewsDetailCallback;
import f.f.b.p;
import f.i.a.k.a_2;
import f.s.b.h_2;

public class RichTextActivity extends BaseActivity{

    public Context context;
    public p client = new p();

    public TextView newsTime;
    public TextView newsTitle;
    public TextView newsSource;
    public TextView richTextContent;
    public RelativeLayout titleBar;

    /**
     * Only the richTextReturn id is handled; a click from any other view falls through the switch
     * with no effect.
     */
    public void richTextClick(View view){
        switch (view.getId()){
            case R.id.richTextReturn:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rich_text;
    }

    @Override
    public void onDestroy() {
        // h_2.b receives the activity before super.onDestroy runs.
        h_2.b(this);
        super.onDestroy();
    }

    @Override
    public void initView() {
        context = this;
        O.a(context,titleBar,0);
        String id = getIntent().getStringExtra("newsId");
        String type =  getIntent().getStringExtra("newsType");
        // Example: newsType "2" and newsId "15" give serverUrl + "/api/news/get/2/15". A missing
        // extra is null, and StringBuilder appends it as the text "null".
        String url = new StringBuilder()
                .append(ApiUrls.serverUrl)
                .append("/api/news/get/")
                .append(type)
                .append("/")
                .append(id).toString();
        a_2 request = new a_2<>(url);
        request.a(new NewsDetailCallback(this));
    }

    /**
     * Static accessors return the activity's fields; context is set only in initView, so it is
     * null before that runs.
     */
    public static p getClient(RichTextActivity activity) {
        return activity.client;
    }

    public static Context getContext(RichTextActivity activity) {
        return activity.context;
    }

}
