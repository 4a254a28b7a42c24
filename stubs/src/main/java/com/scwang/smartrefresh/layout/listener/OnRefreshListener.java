// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: called when a pull
// down on the layout's content starts a refresh.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
