/*
 * Text switcher that rolls through a list of single-line texts, sliding each new text up from
 * below. setAnimTime registers the view factory and builds the slide animations. setTextStyle must
 * come first, because makeView reads the style fields when the factory is set. setTextStillTime
 * creates the TextSwitchHandler, and scheduleNext, which only sends it message 0, needs it.
 * currentIndex starts at -1, grows without bound, and is mapped onto the list by modulo when a
 * text is clicked.
 */
package com.galvilor.ServiceOfHunanGov.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import app.core.base.helper.TextSwitchHandler;

import java.util.ArrayList;

/**
 * Text switcher that scrolls vertically through a list of single-line texts.
 */
public class VerticalTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public Context context;
    public int padding = 5;// 字体周围填充区域
    /**
     * The value -1 means no text has been shown; clicks are ignored while it holds.
     */
    public int currentIndex = -1;
    public ArrayList<String> texts;
    public int textColor = Color.BLACK;
    public float textSize = 14;
    public ItemClickListener listener;
    public Handler handler;

    public VerticalTextView(Context context) {
        // The two-argument constructor already sets context and creates texts, so assigning
        // context again changes nothing.
        this(context, null);
        this.context = context;
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        texts = new ArrayList<>();
    }

    public static ArrayList getTexts(VerticalTextView textview) {
        return textview.texts;
    }

    public static int getCurrentIndex(VerticalTextView textview) {
        return textview.currentIndex;
    }

    /**
     * Advances the current index and returns its previous value.
     */
    public static int incrementCurrentIndex(VerticalTextView textview) {
        // This is a post-increment: at -1 it returns -1 and leaves 0.
        return textview.currentIndex++;
    }

    public static Handler getTextHandler(VerticalTextView textview) {
        return textview.handler;
    }

    @Override
    public View makeView() {
        TextView t = new TextView(this.context);
        t.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        t.setMaxLines(1);
        t.setPadding(padding, padding, padding, padding);
        t.setTextColor(textColor);
        t.setTextSize(textSize);
        t.setClickable(true);
        t.setOnClickListener(view -> {
            if(listener!=null){
                if(texts.size()>0){
                    if(currentIndex!=-1){
                        // Maps the growing index onto the list, e.g. index 7 with 3 texts reports
                        // position 1.
                        listener.onItemClick(currentIndex%texts.size());
                    }
                }
            }
        });
        return t;
    }
    /**
     * 定时
     */
    public void scheduleNext() {
        // handler is null until setTextStillTime has run.
        handler.sendEmptyMessage(0);
    }

    /**
     * The value a is used both as the duration in ms and as the slide distance in px: 300 brings
     * the new text up from 300 px below over 300 ms and moves the old one 300 px up.
     */
    public void setAnimTime(long a) {
        this.setFactory(this);
        Animation in = new TranslateAnimation(0.0f, 0.0f, a, 0.0f);
        in.setDuration(a);
        in.setInterpolator(new AccelerateInterpolator());
        Animation out = new TranslateAnimation(0.0f, 0.0f, 0.0f, -a);
        out.setDuration(a);
        out.setInterpolator(new AccelerateInterpolator());
        this.setInAnimation(in);
        this.setOutAnimation(out);
    }

    public void setOnItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }

    public interface ItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Copies the given items into the switcher's own list, so later changes to the caller's list
     * have no effect. The index goes back to -1.
     */
    public void setTextList(ArrayList<String> a) {
        texts.clear();
        texts.addAll(a);
        currentIndex = -1;
    }
    @SuppressLint("HandlerLeak")
    public void setTextStillTime(long a) {
        // Each call replaces the handler, and a is passed to the new one.
        handler = new TextSwitchHandler(this,a);
    }

    /**
     * Only stores the values, so call it before setAnimTime for them to reach the views.
     */
    public void setTextStyle(float fontSize,int padding,int textColor) {
        this.textSize = fontSize;
        this.padding = padding;
        this.textColor = textColor;
    }


}
