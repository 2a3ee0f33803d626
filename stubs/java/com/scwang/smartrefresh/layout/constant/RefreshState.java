// Stand-in for SmartRefreshLayout 1.1.0 (not served): only the members this app calls, written for this project.
package com.scwang.smartrefresh.layout.constant;

/**
 * The library's states in the library's order: callers compare ordinals
 * (1 PullDownToRefresh, 5 ReleaseToRefresh, 11 Refreshing).
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    PullDownCanceled,
    PullUpCanceled,
    ReleaseToRefresh,
    ReleaseToLoad,
    ReleaseToTwoLevel,
    TwoLevelReleased,
    RefreshReleased,
    LoadReleased,
    Refreshing,
    Loading,
    TwoLevel,
    RefreshFinish,
    LoadFinish,
    TwoLevelFinish
}
