// Stand-in for SmartRefreshLayout 1.1.0 (not served): only the members this app calls, written for this project.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

/**
 * The part of a header or footer the layout talks to.
 */
public interface RefreshInternal extends OnStateChangedListener {

    View getView();

    void setPrimaryColors(int... colors);

    /**
     * @return how many milliseconds the finished state stays shown before the layout closes
     */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
