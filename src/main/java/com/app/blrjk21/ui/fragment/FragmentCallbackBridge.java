/*
 * Adapts one owner object to four callback interfaces and forwards favorites item clicks, link
 * clicks, pull-to-refresh and tab setup to fragment methods. Each callback casts owner to a
 * different type, so an instance only works for the callbacks that match the owner it was built
 * with. For example, TwoFragment passes itself for tab configuration.
 */
package com.app.blrjk21.ui.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.blrjk21.adapter.recyclerview.FavoritesAppAdapter;
import com.app.blrjk21.base.BaseAdapter;
import com.app.blrjk21.bean.AppBean;

import java.util.HashMap;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class FragmentCallbackBridge implements FavoritesAppAdapter.OnItemClickListener, OnRefreshListener, BaseAdapter.OnItemClickListener, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Left untyped so one class can wrap different hosts. The cast in a callback throws
     * ClassCastException if owner is not the type that callback expects.
     */
    public final Object owner;

    public FragmentCallbackBridge(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AppBean item, int position) {
        FavoritesAppFragment.handleItemClick((FavoritesAppFragment) owner, item, position);
    }

    @Override
    public void onClick(View view, Object item, int position) {
        // Here owner must be a FragmentActivity rather than a fragment, and item is treated as a
        // HashMap<String, Object> row.
        OneFragment.openLink((FragmentActivity) owner, view, (HashMap<String, Object>) item, position);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Owner must be an AppListFragment, and the refresh layout is passed on unchanged.
        AppListFragment.requestCurrentUrl((AppListFragment) owner, refreshLayout);
    }

    /**
     * TwoFragment registers this bridge with TabLayoutMediator, so owner is a TwoFragment and titles
     * come from its titles list.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        ((TwoFragment) owner).setTabTitle(tab, position);
    }
}
