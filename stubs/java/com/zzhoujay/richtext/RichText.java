// Stand-in for RichText 3.0.x (com.zzhoujay.richtext, not served): only the members this app calls, written for this project.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Renders HTML into a TextView with android.text.Html; each image shows as a grey placeholder
 * sized by the config.
 */
public class RichText {

    private static final Map<Object, List<RichText>> BOUND = new WeakHashMap<>();
    private static File cacheDir;

    private final RichTextConfig config;
    private WeakReference<TextView> textViewWeakReference;

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textViewWeakReference = new WeakReference<>(textView);
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source, RichType.html);
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return fromHtml(source);
    }

    /**
     * Sets up the cache directory under the app's cache dir.
     */
    public static void initCacheDir(Context context) {
        // Only records the directory, and nothing in this stub reads it afterwards; the library
        // keeps its downloaded-image cache there.
        File dir = new File(context.getCacheDir(), "_rt");
        if (dir.exists() || dir.mkdirs()) {
            cacheDir = dir;
        }
    }

    /**
     * Lets go of the renderings bound to the tag.
     */
    public static void clear(Object tag) {
        List<RichText> richTexts;
        synchronized (BOUND) {
            richTexts = BOUND.remove(tag);
        }
        if (richTexts != null) {
            for (RichText richText : richTexts) {
                richText.clear();
            }
        }
    }

    static void bind(Object tag, RichText richText) {
        synchronized (BOUND) {
            List<RichText> richTexts = BOUND.get(tag);
            if (richTexts == null) {
                richTexts = new ArrayList<>();
                BOUND.put(tag, richTexts);
            }
            richTexts.add(richText);
        }
    }

    public void clear() {
        // Only drops the TextView reference; this stub starts no image loading, so there is
        // nothing to cancel as the library does.
        textViewWeakReference.clear();
    }

    void generateAndSet() {
        final TextView textView = textViewWeakReference.get();
        if (textView == null) {
            return;
        }
        String source = config.source == null ? "" : config.source;
        // Every image becomes a grey placeholder drawable, made at once; the library itself
        // downloads the images and draws them.
        Html.ImageGetter imageGetter = src -> placeholder(textView);
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        } else {
            spanned = Html.fromHtml(source, imageGetter, null);
        }
        textView.setText(spanned);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private Drawable placeholder(TextView textView) {
        int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (available <= 0) {
            available = textView.getResources().getDisplayMetrics().widthPixels;
        }
        int width;
        if (config.width == RichTextConfig.MATCH_PARENT) {
            width = available;
        } else if (config.width == RichTextConfig.WRAP_CONTENT) {
            width = available / 2;
        } else {
            width = Math.min(config.width, available);
        }
        int height = config.height == RichTextConfig.MATCH_PARENT || config.height == RichTextConfig.WRAP_CONTENT
                ? width / 2 : config.height;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFFEEEEEE);
        if (config.showBorder) {
            drawable.setStroke(2, 0xFFBBBBBB);
        }
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}
