/*
 * Binds map entries into ItemAppNewListBinding cards, each with the "名字" name, the "图标" icon
 * loaded as a full address, and a fixed 推荐 tag. Margins depend on position: the first card gets
 * 10dp on both sides, the last gets 5dp on the right, and the rest get 10dp on the right. All
 * items report view type 0.
 */
package com.app.blrjk21.adapter.recyclerview;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.blrjk21.R;
import com.app.blrjk21.base.BaseAdapter;
import com.app.blrjk21.databinding.ItemAppNewListBinding;
import com.app.blrjk21.utils.Utils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

public class AppNewListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AppNewListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> object) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemAppNewListBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> object, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemAppNewListBinding vb = (ItemAppNewListBinding)viewBinding;


        // Every branch resets all four margins, so a recycled card never keeps the spacing of its
        // old position. With one item, position 0 wins and gets the left and right gaps.
        if (position == 0){
            // 第一条数据 添加左边间隔
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)vb.cardview.getLayoutParams();
            // The cast holds only while the card's parent is the RecyclerView itself. If the item
            // layout wrapped it in another view, it would throw ClassCastException.
            layoutParams.setMargins(Utils.dp2px(context,10),0,Utils.dp2px(context,10),0);
            // Setting the params again makes the view request a new layout with the changed
            // margins.
            vb.cardview.setLayoutParams(layoutParams);
        }else if (position == data.size() - 1){
            // 最后一条数据 添加右边间隔
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)vb.cardview.getLayoutParams();
            // With 3 items, position 2 lands here and ends the list with a smaller 5dp gap.
            layoutParams.setMargins(0,0,Utils.dp2px(context,5),0);
            vb.cardview.setLayoutParams(layoutParams);
        }else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)vb.cardview.getLayoutParams();
            // Middle cards carry only a right gap, which spaces each one from its next neighbour.
            layoutParams.setMargins(0,0,Utils.dp2px(context,10),0);
            vb.cardview.setLayoutParams(layoutParams);
        }

        // A missing name shows as the text "null".
        vb.name.setText(String.valueOf(object.get("名字")));
        Glide.with(context).load(String.valueOf(object.get("图标")))
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(false)
                        .override(200,200))
                .into(vb.imageview1);

        // The tag text and colour are the same for every card and are set again on each bind.
        vb.st.setText("推荐");
        vb.st.setSlantedBackgroundColor(ContextCompat.getColor(context, R.color.color_primary));

        }
}
