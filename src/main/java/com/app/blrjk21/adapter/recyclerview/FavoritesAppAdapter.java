/*
 * Binds AppBean entries to the app-list row layout and forwards row taps to one optional listener.
 * Each bind attaches an AdapterClickListener with kind 0, which calls dispatchItemClick and then
 * handleItemClick. handleItemClick invokes the listener set through setOnItemClickListener, if
 * there is one. The list is kept by reference, so the item count and binding follow whatever the
 * caller's list holds when RecyclerView asks.
 */
package com.app.blrjk21.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.blrjk21.R;
import com.app.blrjk21.bean.AppBean;
import com.bumptech.glide.Glide;
import com.haozhang.lib.SlantedTextView;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class FavoritesAppAdapter extends RecyclerView.Adapter<FavoritesAppAdapter.AppViewHolder> {
    public static interface OnItemClickListener {
        void onItemClick(AppBean app, int position);
    }
    private List<AppBean> appList;

    private OnItemClickListener listener;

    public FavoritesAppAdapter(List<AppBean> appList) {
        this.appList = appList;
    }


    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_list, parent, false);
        return new AppViewHolder(view);
    }

    /**
     * Taps that arrive before a listener is set are dropped, and the view argument is never used.
     */
    private void handleItemClick(AppBean app, int position, View view) {
        if (listener != null) {
            listener.onItemClick(app, position);
        }
    }

    // 供 AdapterClickListener 调用
    public static void dispatchItemClick(FavoritesAppAdapter adapter, AppBean app, int position, View view) {
        adapter.handleItemClick(app, position, view);
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        AppBean app = appList.get(position);

        // The slanted label is hidden on every bind, so no row of this adapter shows it.
        holder.st.setVisibility(View.GONE);

        holder.name.setText(app.getTitle());

        holder.size.setText(app.getSize());

        holder.content.setText(app.getTime());
        // Icons load at 200x200 with disk and memory caching. The launcher icon stands in while
        // loading and whenever the load fails.
        Glide.with(holder.itemView.getContext())
                .load(app.getIcon())
                .apply(
                        new RequestOptions()
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .skipMemoryCache(false)
                                .override(200, 200)
                )
                .into(holder.icon);

        // The position is captured at bind time; if items move without a rebind, the listener
        // reports the old position.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, app, position, 0));
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        View view;

        AppCompatTextView size;

        SlantedTextView st;

        AppCompatImageView icon;

        AppCompatTextView name, content;

        /**
         * Views are looked up once per holder, so each bind reuses them without searching the
         * layout again.
         */
        public AppViewHolder(@NonNull View itemView) {
            super(itemView);

            view = itemView;

            name = view.findViewById(R.id.name);

            size = view.findViewById(R.id.size);

            content = view.findViewById(R.id.content);

            icon = view.findViewById(R.id.imageview1);

            st = view.findViewById(R.id.st);
        }
    }
}
