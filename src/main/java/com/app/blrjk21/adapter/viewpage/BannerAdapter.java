package com.app.blrjk21.adapter.viewpage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.app.blrjk21.R;
import com.app.blrjk21.bean.BannerData;
import com.app.blrjk21.utils.FvsmallUtils;
import com.app.blrjk21.widget.ClickDispatcher;
import com.app.ui.activity.BrowserActivity;
import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * Home banner pages: the image of each BannerData, and a tap opens its link.
 */
public class BannerAdapter extends BaseBannerAdapter<BannerData> {

    @Override
    protected void bindData(BaseViewHolder<BannerData> holder, BannerData data, int position, int pageSize) {
        ImageView imageView = holder.findViewById(R.id.image);
        // Glide is scoped to the ImageView, so a reused holder's new load replaces the request of
        // the page it showed before.
        Glide.with(imageView).load(data.getImagePath()).into(imageView);
        // Set on every bind because holders are reused. A listener left from an earlier bind would
        // open another page's banner.
        holder.itemView.setOnClickListener(new ClickDispatcher(6, data));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }

    /**
     * "内置" in desc opens the link in the in-app browser, as OneFragment's tools do; anything else
     * goes to FvsmallUtils.openUrl.
     */
    public static void onBannerClick(BannerData data, View view) {
        // desc must not be null, since equals is called on it. The match is exact, so any other
        // text goes to openUrl.
        if (data.getDesc().equals("内置")) {
            Intent intent = new Intent(view.getContext(), BrowserActivity.class);
            intent.putExtra("标题", data.getTitle());
            intent.putExtra("网址", data.getUrl());
            // Started from the view's context without FLAG_ACTIVITY_NEW_TASK, so this relies on
            // that context being an Activity.
            view.getContext().startActivity(intent);
        } else {
            FvsmallUtils.openUrl(view.getContext(), data.getUrl());
        }
    }
}
