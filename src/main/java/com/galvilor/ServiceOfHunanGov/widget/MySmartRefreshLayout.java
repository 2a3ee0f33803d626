/*
 * Every constructor installs a HeaderMoveListener, given this layout, as the multi-purpose
 * listener right after the superclass is built. A HeaderScrollListener passed to
 * setOnHeaderScollListener is only stored and exposed through the static getter, and it stays null
 * until set.
 */
package com.galvilor.ServiceOfHunanGov.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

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

    public final void initHeaderListener()
    {
        setOnMultiPurposeListener(new HeaderMoveListener(MySmartRefreshLayout.this));
    }

    public HeaderScrollListener headerScrollListener;
    /**
     * Only one listener is kept; a later call replaces it, and null clears it.
     */
    public void setOnHeaderScollListener(HeaderScrollListener listener)
    {
        headerScrollListener = listener;
    }

    public static HeaderScrollListener getHeaderScrollListener(MySmartRefreshLayout layout)
    {
        return layout.headerScrollListener;
    }

    public interface HeaderScrollListener
    {
        void onHeaderScroll(RefreshHeader refreshLayout, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);
    }
}
