/*
 * Shows home tool entries from string-keyed maps in one layout. Each row gets a title, a text and
 * an image loaded from the map's image value.
 */
package com.app.blrjk21.adapter.recyclerview;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.blrjk21.base.BaseAdapter;
import com.app.blrjk21.databinding.ItemHomeToolsBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeToolsAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HomeToolsAdapter(ArrayList<HashMap<String, Object>> arr) {
        super(arr);
    }

    @Override
    public int getItemViewType(int position, java.util.HashMap<String, Object> _data) {
        return 0;
    } @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewgroup, int viewtype) {
        return ItemHomeToolsBinding.class;
    }

    @Override
    public void onBindView(
            ViewBinding viewbinding,
            java.util.HashMap<String, Object> _data,
            int position,
            int viewtype,
            ArrayList<java.util.HashMap<String, Object>> list) {
        var binding = (ItemHomeToolsBinding) viewbinding;
        // Values go through String.valueOf, so a missing key shows the text "null" rather than
        // failing.
        binding.title.setText(String.valueOf(_data.get("标题")));
        binding.content.setText(String.valueOf(_data.get("内容")));
        // The image loads at immediate priority, with a fit-centre transform applied on top of the
        // centre-crop request. A missing image key becomes the source string "null".
        Glide.with(context).load(String.valueOf(_data.get("图片"))).centerCrop().priority(Priority.IMMEDIATE).apply(RequestOptions.bitmapTransform(new FitCenter())).into(binding.imageview1);
    }
}
