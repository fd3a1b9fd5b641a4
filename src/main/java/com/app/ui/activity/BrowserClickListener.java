/*
 * Click listener for BrowserActivity controls. The stored index routes each click, with the
 * activity and the view, to one of three static BrowserActivity handlers.
 */
package com.app.ui.activity;

import android.view.View;

public final class BrowserClickListener implements View.OnClickListener {
    public final int index;
    public final BrowserActivity activity;

    public BrowserClickListener(BrowserActivity activity, int index) {
        this.index = index;
        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 are matched, so any other index shows the switch panel.
        switch (index) {
            case 0:
                BrowserActivity.onBackClick(activity, view);
                return;
            case 1:
                BrowserActivity.hideSwitchPanel(activity, view);
                return;
            default:
                BrowserActivity.showSwitchPanel(activity, view);

        }
    }
}
