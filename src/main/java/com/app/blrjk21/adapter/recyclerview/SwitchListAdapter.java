/*
 * Lists selectable entries, each with a name and info text, and highlights one selected row.
 * setSelection stores the index and rebinds every row. onBindView first paints each row in the
 * secondary and on-background colours, then repaints the selected row in the primary colours.
 */
package com.app.blrjk21.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.blrjk21.R;
import com.app.blrjk21.base.BaseAdapter;
import com.app.blrjk21.databinding.ItemSwitchListBinding;
import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;
import java.util.HashMap;

public class SwitchListAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * Starts at 0, so the first row is highlighted until setSelection is called. An index outside
     * the list highlights no row.
     */
    private int selected = 0;

    public SwitchListAdapter(ArrayList<HashMap<String, Object>> arr) {
        super(arr);
    }

    @Override
    public int getItemViewType(int position, java.util.HashMap<String, Object> _data) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position;
    } @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewgroup, int viewtype) {
        return ItemSwitchListBinding.class;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int i) {
        selected = i;
        // A full refresh is used because both the previously selected row and the new one must be
        // repainted.
        notifyDataSetChanged();
    } @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(
            ViewBinding viewbinding,
            java.util.HashMap<String, Object> _data,
            int position,
            int viewtype,
            ArrayList<java.util.HashMap<String, Object>> list) {
        var binding = (ItemSwitchListBinding) viewbinding;
        binding.name.setText(String.valueOf(_data.get("name")));
        binding.content.setText(String.valueOf(_data.get("info")));
        // Default colours are set before the selection check so that a row that was selected
        // earlier goes back to the normal colours.
        binding.getRoot().setCardBackgroundColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSecondary, R.color.color_secondary));
        binding.name.setTextColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnBackground, R.color.color_onBackground));
        binding.content.setTextColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnBackground, R.color.color_onBackground));
        // The selected row is highlighted in the primary colour.
        if (position == selected) {
            binding.getRoot().setCardBackgroundColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorPrimary, R.color.color_primary));
            binding.name.setTextColor(ContextCompat.getColor(context, R.color.color_onPrimary));
            binding.content.setTextColor(ContextCompat.getColor(context, R.color.color_onPrimary));
        }
    }
}
