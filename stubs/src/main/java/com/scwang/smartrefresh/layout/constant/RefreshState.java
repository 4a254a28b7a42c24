// Stand-in for SmartRefreshLayout 1.x's RefreshState (com.scwang.smartrefresh), which no registry serves:
// what the layout is doing now. Written from the app's calls.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
