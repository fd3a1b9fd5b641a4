package com.app.ui.activity;

import android.view.View;

import com.app.blrjk21.base.BaseAdapter;

import java.util.HashMap;

import tablayout.TabConfigurator;

/**
 * 列表项点击与 Tab 配置的转发回调；target 即对应的宿主对象。
 */
public final class FolderItemListener implements BaseAdapter.OnItemClickListener,
        TabConfigurator, com.google.android.material.navigation.ufeedufecdufeabufec9_2 {
    /**
     * The held object's type depends on which interface is called: item clicks need a
     * LanzouFolderActivity$1$1, tab configuration needs a FavoritesActivity.
     */
    public final Object target;

    public FolderItemListener(Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View view, Object itemData, int position) {
        // itemData is cast to HashMap, so the adapter must supply map items.
        LanzouFolderActivity$1$1.onItemClick((LanzouFolderActivity$1$1) target, view, (HashMap) itemData, position);
    }

    @Override
    public void configureTab(tablayout.TabEntry tab, int position) {
        FavoritesActivity.configureTab((FavoritesActivity) target, tab, position);
    }
}
