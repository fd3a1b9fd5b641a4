/*
 * Routes each RecyclerView callback to typed hooks in the subclass: the view type comes from the
 * item, the binding class from onCreateView, and filling from onBindView. Taps flow from
 * AdapterClickListener through dispatchItemClick and onItemClick to the optional listener.
 */
package com.app.blrjk21.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.blrjk21.adapter.recyclerview.AdapterClickListener;
import com.app.blrjk21.utils.ViewBindingUtils;

import java.util.ArrayList;

/**
 * RecyclerView adapter over data (held by reference, so callers notify after changing it); each
 * row is inflated from the binding class onCreateView names and filled by onBindView.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {
    public interface OnItemClickListener<T> {
        void onClick(View view, T item, int position);
    }

    protected ArrayList<T> data;

    /**
     * Set from the parent in each onCreateViewHolder call, so it stays null until the first row is
     * created.
     */
    protected Context context;

    /**
     * Null until setOnItemClickListener is called; onItemClick drops taps that arrive before then.
     */
    private OnItemClickListener<T> onItemClickListener;

    public BaseAdapter(ArrayList<T> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public abstract int getItemViewType(int position, T item);

    /**
     * Returns the ViewBinding class to inflate for viewType; the base adapter inflates it for the
     * parent without attaching it.
     */
    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType);

    public abstract void onBindView(ViewBinding viewBinding, T item, int position, int viewType, ArrayList<T> data);

    @Override
    public int getItemViewType(int position) {
        // Fetches the item so subclasses can choose a view type from its content; position must
        // lie within data.
        return getItemViewType(position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        ViewBinding binding = ViewBindingUtils.createCls(onCreateView(parent, viewType), LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new listener is set on every bind, so the item and position it captures match the row
        // currently shown.
        T item = data.get(position);
        // Any kind but 0 routes the tap back to dispatchItemClick below.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, item, position, 1));
        // holder.getItemViewType() is the type the holder was created with, so onBindView can cast
        // viewBinding to the class onCreateView returned for that type.
        onBindView(holder.binding, item, position, holder.getItemViewType(), data);
    }

    private void onItemClick(T item, int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onClick(view, item, position);
        }
    }

    // 供 AdapterClickListener 调用
    @SuppressWarnings("unchecked")
    public static void dispatchItemClick(BaseAdapter adapter, Object item, int position, View view) {
        // The raw BaseAdapter parameter erases T, so the item is passed on as Object under the
        // unchecked suppression.
        adapter.onItemClick(item, position, view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public ViewHolder(@NonNull ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
