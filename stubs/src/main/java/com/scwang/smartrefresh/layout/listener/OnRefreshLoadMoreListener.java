// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: one listener for
// both the refresh and the load-more of a layout.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
