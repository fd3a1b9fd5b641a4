/*
 * Acts as either an adapter item-click listener or a load-more listener and routes the event to
 * FileListCallback, OneFragment or AppListFragment. Target and payload hold whatever arguments the
 * chosen route needs beyond the event itself.
 */
package com.app.blrjk21.ui.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.blrjk21.base.BaseAdapter;
import com.app.blrjk21.databinding.FragmentAppListBinding;

import java.util.HashMap;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * 点击事件监听器
 *
 */
public final class SwitchItemClickListener implements BaseAdapter.OnItemClickListener, OnLoadMoreListener {
    public final Object target;
    /**
     * The type of this extra argument depends on the route: a String for mode 0 clicks, a
     * FragmentActivity for other clicks, and a FragmentAppListBinding for load-more.
     */
    public final Object payload;
    public final int mode;

    public SwitchItemClickListener(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view, Object item, int position) {
        switch (mode) {
            case 0:
                FileListCallback.onItemClick((FileListCallback) target, (String) payload, view, (HashMap<String, Object>) item, position);
                break;
            default:
                OneFragment.openToolItem((OneFragment) target, (FragmentActivity) payload, view, (HashMap<String, Object>) item, position);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more ignores mode. An instance used here needs an AppListFragment target and a
        // FragmentAppListBinding payload, whatever mode it holds.
        AppListFragment.loadMoreItems((AppListFragment) target, (FragmentAppListBinding) payload, refreshLayout);
    }
}
