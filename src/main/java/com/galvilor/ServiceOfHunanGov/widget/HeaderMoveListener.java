/*
 * Forwards header movement from a MySmartRefreshLayout's refresh callbacks to that layout's own
 * HeaderScrollListener, passing every argument through unchanged.
 */
package com.galvilor.ServiceOfHunanGov.widget;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Hands every header move of a MySmartRefreshLayout to its HeaderScrollListener, when one is set.
 */
public class HeaderMoveListener extends SimpleMultiPurposeListener {
    public final MySmartRefreshLayout layout;

    public HeaderMoveListener(MySmartRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        // Looks up the listener on every move rather than caching it, so a listener set or cleared
        // later takes effect at once; if none is set, the move is ignored.
        MySmartRefreshLayout.HeaderScrollListener listener = MySmartRefreshLayout.getHeaderScrollListener(layout);
        if (listener != null) {
            listener.onHeaderScroll(header, isDragging, percent, offset, headerHeight, maxDragHeight);
        }
    }
}
