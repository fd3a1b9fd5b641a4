/*
 * Click listener for DownActivity controls. The index fixed at construction selects
 * hideSwitchPanel, showSwitchPanel or onBackClick, and each receives the activity and the clicked
 * view.
 */
package com.app.ui.activity;

import android.view.View;

public final class DownActivityClickListener implements View.OnClickListener {
    public final int index;
    public final DownActivity activity;

    public DownActivityClickListener(DownActivity activity, int index) {
        this.index = index;
        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {
        // The order differs from BrowserClickListener: here 0 hides the panel, 1 shows it, and any
        // other index goes back.
        switch (index) {
            case 0:
                DownActivity.hideSwitchPanel(activity, view);
                return;
            case 1:
                DownActivity.showSwitchPanel(activity, view);
                return;
            default:
                DownActivity.onBackClick(activity, view);
        }
    }
}
