/*
 * Binds the news detail layout into RichTextActivity's five view fields and routes clicks on
 * richTextReturn to richTextClick through a debouncing listener.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.galvilor.ServiceOfHunanGov.R;

import d.a.d_2;

public class RichTextActivity_ViewBinding implements Unbinder {
    public RichTextActivity_ViewBinding(final RichTextActivity target, View view) {
        target.newsTime = d_2.b(view, R.id.richTextTime, "field 'newsTime'", TextView.class);
        target.newsTitle = d_2.b(view, R.id.richTextTitle, "field 'newsTitle'", TextView.class);
        target.newsSource = d_2.b(view, R.id.richTextSource, "field 'newsSource'", TextView.class);
        target.richTextContent = d_2.b(view, R.id.richTextContent, "field 'richTextContent'", TextView.class);
        target.titleBar = d_2.b(view, R.id.richTextTitleBar, "field 'titleBar'", RelativeLayout.class);
        // The return view is used only for its click, so no field keeps it.
        d_2.a(view, R.id.richTextReturn, "method 'richTextClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.richTextClick(p0);
                    }
                });
    }

    /**
     * Empty: no fields are cleared, so the activity keeps its view references after unbind, and
     * repeated calls do nothing.
     */
    @Override
    public void unbind() {
    }
}
