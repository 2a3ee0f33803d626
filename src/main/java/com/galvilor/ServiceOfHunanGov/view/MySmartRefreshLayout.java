package com.galvilor.ServiceOfHunanGov.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import f.j.a.b.a.f_2;

/**
 * SmartRefreshLayout that forwards header movement to an optional HeaderScrollListener.
 */
public class MySmartRefreshLayout extends SmartRefreshLayout
{
    public MySmartRefreshLayout(Context context) {
        super(context, null, 0);
        initHeaderListener();
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initHeaderListener();
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHeaderListener();
    }

    /**
     * Called from every constructor, so the header listener is installed however the view is
     * created.
     */
    public final void initHeaderListener()
    {
        a(new HeaderMoveListener(MySmartRefreshLayout.this));
    }

    public HeaderScrollListener headerScrollListener;
    public void setOnHeaderScollListener(HeaderScrollListener listener)
    {
        headerScrollListener = listener;
    }

    /**
     * Static accessor for the current listener, which stays null until setOnHeaderScollListener is
     * called.
     */
    public static HeaderScrollListener getHeaderScrollListener(MySmartRefreshLayout layout)
    {
        return layout.headerScrollListener;
    }

    public interface HeaderScrollListener
    {
        void onHeaderScroll(f_2 refreshLayout, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);
    }
}
