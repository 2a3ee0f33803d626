/*
 * A NestedScrollView that reports each scroll change to one optional ScrollListener, passing the
 * new and old horizontal and vertical offsets.
 */
package com.galvilor.ServiceOfHunanGov.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ObservableScrollView extends NestedScrollView {

    public ObservableScrollView(Context context) {
        this(context, null, 0);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollListener scrollListener;

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is called after super has handled the change; with none set, scrolling
        // behaves as in a plain NestedScrollView, and setting a new one replaces the old.
        if (null != scrollListener) {
            scrollListener.onScrollPosition(l, t, oldl, oldt);
        }
    }

    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {

        void onScrollPosition(int l, int t, int oldl, int oldt);
    }
}
