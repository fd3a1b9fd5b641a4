/*
 * One View.OnClickListener class serves two buttons. The index fixed at construction picks which
 * static AppDetailsActivity handler runs, and the stored activity and bean and the clicked view
 * are passed through unchanged.
 */
package com.app.ui.activity;

import android.view.View;

import com.app.blrjk21.bean.AppBean;

public final class AppBeanClickListener implements View.OnClickListener {
    public final int index;
    public final AppDetailsActivity activity;
    public final AppBean bean;

    public AppBeanClickListener(AppDetailsActivity activity, AppBean bean, int index) {
        this.index = index;
        this.activity = activity;
        this.bean = bean;

    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched, so every other index, negative or large, falls to shareApp.
        switch (this.index) {
            case 0:
                AppDetailsActivity.addFavorite(activity, bean, view);
                return;
            default:
                AppDetailsActivity.shareApp(activity, bean, view);
                return;
        }
    }
}
