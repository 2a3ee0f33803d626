package com.galvilor.ServiceOfHunanGov.activity.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import f.b.d_2;

public class RichTextActivity_ViewBinding implements Unbinder {
    public RichTextActivity_ViewBinding(RichTextActivity target, View source) {

        target.time = d_2.b(source, R.id.richTextTime, "field 'time'", TextView.class);
        target.title = d_2.b(source, R.id.richTextTitle, "field 'title'", TextView.class);
        target.source = d_2.b(source, R.id.richTextSource, "field 'source'", TextView.class);
        target.content = d_2.b(source, R.id.richTextContent, "field 'content'", TextView.class);
    }
}
