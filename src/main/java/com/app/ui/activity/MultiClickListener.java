package com.app.ui.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import notice.ActionNotice;

/**
 * The types of target and extra are fixed by the index: 0 is MainActivity with AlertDialog, 1 an
 * adapter with its ViewHolder, 2 a banner adapter with its holder, any other an ActionNotice with
 * a click listener. A mismatch throws ClassCastException.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;
    public final Object extra;

    public MultiClickListener(int index, Object target, Object extra) {
        this.index = index;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                AlertDialog dialog = (AlertDialog) this.extra;
                MainActivity.requestStoragePermission(activity, dialog, view);
                return;
            }
            case 1: {
                MultiItemTypeAdapter adapter = (MultiItemTypeAdapter) this.target;
                ViewHolder holder = (ViewHolder) this.extra;
                MultiItemTypeAdapter.ﺯﺵتﻝ(adapter, holder, view);
                return;
            }
            case 2: {
                BaseBannerAdapter banner = (BaseBannerAdapter) this.target;
                BaseViewHolder holder2 = (BaseViewHolder) this.extra;
                BaseBannerAdapter.ﻝبـق(banner, holder2, view);
                return;
            }
            default: {
                ActionNotice notice = (ActionNotice) this.target;
                View.OnClickListener listener = (View.OnClickListener) this.extra;
                // 先执行点击动作，再以事件 1 关闭
                listener.onClick(view);
                notice.dismissWithEvent(1);
                return;
            }
        }
    }
}
