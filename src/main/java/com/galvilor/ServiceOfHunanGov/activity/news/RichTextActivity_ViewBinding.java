/*
 * Assigns the rich-text activity's four text views, which show the article's header and body, from
 * the given root by id, each checked against TextView. unbind clears none of them.
 */
package com.galvilor.ServiceOfHunanGov.activity.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import butterknife.internal.Utils;

public class RichTextActivity_ViewBinding implements Unbinder {
    public RichTextActivity_ViewBinding(RichTextActivity target, View source) {

        // Each lookup is independent, so the assignment order has no effect; a missing id fails at
        // the lookup that names it.
        target.time = Utils.findRequiredViewAsType(source, R.id.richTextTime, "field 'time'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.richTextTitle, "field 'title'", TextView.class);
        target.source = Utils.findRequiredViewAsType(source, R.id.richTextSource, "field 'source'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.richTextContent, "field 'content'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
