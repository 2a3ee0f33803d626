// Stand-in for RichText 3.0.x (com.zzhoujay.richtext, not served): only the members this app calls, written for this project.
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.drawable.DrawableBorderHolder;

import java.lang.ref.WeakReference;

/**
 * The settings one rendering is made with.
 */
public final class RichTextConfig {

    /** Image size value: as wide as the TextView. */
    public static final int MATCH_PARENT = Integer.MAX_VALUE;
    /** Image size value: the image's own size (the placeholder takes half the TextView width). */
    public static final int WRAP_CONTENT = Integer.MIN_VALUE;

    public final String source;
    public final RichType richType;
    public final int width;
    public final int height;
    public final boolean showBorder;

    private RichTextConfig(RichTextConfigBuild build) {
        source = build.source;
        richType = build.richType;
        width = build.width;
        height = build.height;
        showBorder = build.borderHolder.showBorder;
    }

    public static final class RichTextConfigBuild {

        public final String source;
        public RichType richType;
        /** What the rendering is bound to, for RichText.clear(tag). */
        public WeakReference<?> tag;
        public int width = WRAP_CONTENT;
        public int height = WRAP_CONTENT;
        public DrawableBorderHolder borderHolder = new DrawableBorderHolder();

        public RichTextConfigBuild(String source, RichType richType) {
            this.source = source;
            this.richType = richType;
        }

        /**
         * Renders the source into the TextView.
         */
        public RichText into(TextView textView) {
            RichText richText = new RichText(new RichTextConfig(this), textView);
            Object bound = tag == null ? null : tag.get();
            if (bound != null) {
                RichText.bind(bound, richText);
            }
            richText.generateAndSet();
            return richText;
        }
    }
}
