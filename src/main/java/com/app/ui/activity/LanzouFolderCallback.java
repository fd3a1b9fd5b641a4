/*
 * One instance can be registered as both the refresh listener and the load-more listener of a
 * RefreshLayout, because it implements both interfaces. Each callback passes the stored activity
 * and the layout to a static handler.
 */
package com.app.ui.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 把刷新与加载更多回调转发给 LanzouFolderActivity。
 */
public final class LanzouFolderCallback implements OnRefreshListener, OnLoadMoreListener {
    public final LanzouFolderActivity activity;

    public LanzouFolderCallback(LanzouFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout container) {
        LanzouFolderActivity.onRefresh(activity, container);
    }

    @Override
    public void onLoadMore(RefreshLayout container) {
        LanzouFolderActivity.onLoadMore(activity, container);
    }
}
