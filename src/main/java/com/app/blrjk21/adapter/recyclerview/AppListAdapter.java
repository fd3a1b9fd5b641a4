/*
 * Binds each map-backed row to an ItemAppListBinding card that shows a name, a size, a time or
 * description line, an icon and a slanted tag. Every row reports view type 0, so one layout serves
 * the whole list. The "time" and "size" entries decide how the icon address is built and whether
 * the tag shows. Folder rows load "ico" as a full address, and other rows append it to a fixed
 * icon path, unless they have no size.
 */
package com.app.blrjk21.adapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.blrjk21.R;
import com.app.blrjk21.base.BaseAdapter;
import com.app.blrjk21.databinding.ItemAppListBinding;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import transition.ImageTransition;

import com.bumptech.glide.request.RequestOptions;

public class AppListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AppListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> object) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemAppListBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> object, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemAppListBinding vb = (ItemAppListBinding)viewBinding;

        // String.valueOf turns a missing "name_all" into "null", and the ".apk" suffix is
        // stripped, so "tool.apk" becomes "tool".
        vb.name.setText(String.valueOf(object.get("name_all")).replace(".apk",""));
        vb.size.setText((CharSequence) object.get("size"));
        // String.valueOf yields "null" both when the key is absent and when its value is null, so
        // this one check guards both cases.
        if (!String.valueOf(object.get("time")).equals("null")){
            vb.content.setText(String.valueOf(object.get("time")));
            if (String.valueOf(object.get("time")).contains("文件夹")) {
                // 文件夹图标直接使用完整地址
                Glide.with(context).load(String.valueOf(object.get("ico")))
                        .centerCrop()
                        .transition(GenericTransitionOptions.with(new ImageTransition()))
                        .into(vb.imageview1);
            }else {
                // Here "ico" is treated as a name appended to a fixed base path. The placeholder
                // and the error image are both the launcher icon, and the image is decoded at
                // 200x200.
                Glide.with(context).load("https://image.woozooo.com/image/ico/"+object.get("ico"))
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .skipMemoryCache(false)
                                .override(200,200))
                        .into(vb.imageview1);
            }
        }else {
            // Rows without a time value use the same path-based load as non-folder rows.
            Glide.with(context).load("https://image.woozooo.com/image/ico/"+object.get("ico"))
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .skipMemoryCache(false)
                            .override(200,200))
                    .into(vb.imageview1);
        }

        // A non-folder row with no size loads "ico" as a full address instead. This later request
        // on imageview1 takes the place of the one issued above.
        if (String.valueOf(object.get("size")).equals("null") && !String.valueOf(object.get("time")).contains("文件夹")) {
                Glide.with(context).load(String.valueOf(object.get("ico")))
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .skipMemoryCache(false)
                                .override(200,200))
                        .into(vb.imageview1);
                vb.st.setVisibility(View.GONE);
                vb.st.setText("置顶");
                vb.st.setSlantedBackgroundColor(ContextCompat.getColor(context, R.color.red));
            }else {
                // Times containing 小时 or 分钟 get the visible 新版本 tag in the primary colour. All
                // other rows hide the tag, so a recycled view never keeps an old one.
                if (String.valueOf(object.get("time")).contains("小时") || String.valueOf(object.get("time")).contains("分钟")) {
                    vb.st.setVisibility(View.VISIBLE);
                    vb.st.setText("新版本");
                    vb.st.setSlantedBackgroundColor(ContextCompat.getColor(context, R.color.color_primary));

                }else {
                    vb.st.setVisibility(View.GONE);
                }
            }
            }

}
