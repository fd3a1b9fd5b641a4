package com.app.ui.activity;

/**
 * 把刷新与加载更多回调转发给 LanzouFolderActivity。
 */
public final class LanzouFolderCallback implements refresh.RefreshCallback, refresh.LoadMoreCallback {
    public final LanzouFolderActivity activity;

    public LanzouFolderCallback(LanzouFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(refreshview.RefreshContainer container) {
        // Both callbacks only forward to static handlers with the held activity.
        LanzouFolderActivity.onRefresh(activity, container);
    }

    @Override
    public void onLoadMore(refreshview.RefreshContainer container) {
        LanzouFolderActivity.onLoadMore(activity, container);
    }
}
