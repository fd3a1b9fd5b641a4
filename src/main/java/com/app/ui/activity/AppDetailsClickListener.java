/*
 * Forwards a click, with the stored activity and the clicked view, to one of two static
 * AppDetailsActivity handlers picked by the immutable kind.
 */
package com.app.ui.activity;

import android.view.View;

/**
 * 按 kind 把点击事件分派给 AppDetailsActivity 的处理方法。
 */
public final class AppDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final AppDetailsActivity activity;

    public AppDetailsClickListener(AppDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                AppDetailsActivity.goBack(activity, v);
                break;
            // Any kind except 0, such as 1 or -1, opens the download dialog.
            default:
                AppDetailsActivity.showDownloadDialog(activity, v);
                break;
        }
    }
}
