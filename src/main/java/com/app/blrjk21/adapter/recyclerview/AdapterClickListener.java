/*
 * Holds an adapter, a row item, its position and a kind code, and on click hands them to a static
 * dispatcher picked by kind. Kind 0 goes to FavoritesAppAdapter with the item cast to AppBean, and
 * any other kind goes to BaseAdapter.
 */
package com.app.blrjk21.adapter.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.blrjk21.base.BaseAdapter;
import com.app.blrjk21.bean.AppBean;

public final class AdapterClickListener
        implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;

    public final int kind;

    public final int position;

    public final Object item;

    public AdapterClickListener(RecyclerView.Adapter adapter, Object item, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The casts trust the kind: kind 0 paired with an adapter that is not a
        // FavoritesAppAdapter fails with ClassCastException at click time, not at construction.
        switch (this.kind) {
            case 0:
                FavoritesAppAdapter.dispatchItemClick(
                        (FavoritesAppAdapter) this.adapter,
                        (AppBean) this.item,
                        this.position,
                        view
                );
                return;
            default:
                BaseAdapter.dispatchItemClick(
                        (BaseAdapter) this.adapter,
                        this.item,
                        this.position,
                        view
                );
                return;
        }
    }
}
