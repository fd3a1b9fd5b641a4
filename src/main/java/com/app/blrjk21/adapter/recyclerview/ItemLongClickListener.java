package com.app.blrjk21.adapter.recyclerview;

import android.view.View;

import com.arialyy.aria.core.common.AbsEntity;

/**
 * Long press on a DownAdapter row; kind 0 is the only kind and opens the delete dialog.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final DownAdapter adapter;

    public final AbsEntity entity;

    public final int kind;

    public ItemLongClickListener(DownAdapter adapter, AbsEntity entity, int kind) {
        this.adapter = adapter;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The adapter's result is returned as is. True consumes the press, so no click follows
        // when the finger lifts.
        return DownAdapter.dispatchLongClick(adapter, entity, view);
    }
}
