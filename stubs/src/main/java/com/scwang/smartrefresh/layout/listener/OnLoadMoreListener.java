// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: called when a pull
// up at the end of the layout's content starts a load-more.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
