/*
 * Looks up the four article text views by id and assigns them to RichTextFragment's fields; no
 * click listeners are set, and each lookup throws if its view is missing or of another type.
 */
package com.galvilor.ServiceOfHunanGov.activity.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvilor.ServiceOfHunanGov.R;

import butterknife.internal.Utils;

public class RichTextFragment_ViewBinding implements Unbinder {
    /**
     * target need not be final here because no listener captures it.
     */
    public RichTextFragment_ViewBinding(RichTextFragment target, View source) {
        target.time = Utils.findRequiredViewAsType(source, R.id.richNewsTime, "field 'time'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.richNewsTitle, "field 'title'", TextView.class);
        target.source = Utils.findRequiredViewAsType(source, R.id.richNewsSource, "field 'source'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.richNewsContent, "field 'content'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing is released.
    }
}
