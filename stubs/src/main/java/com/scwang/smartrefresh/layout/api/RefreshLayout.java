// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: the layout as its
// refresh and load-more listeners receive it. Written from the app's calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();

    void finishRefresh(int delayed);

    void finishLoadMore();

    void finishLoadMore(int delayed);

    void setNoMoreData(boolean noMoreData);
}
