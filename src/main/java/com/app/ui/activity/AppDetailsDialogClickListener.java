/*
 * Shared click listener for views tied to an AlertDialog in AppDetailsActivity. The
 * construction-time index selects copyUrl, requestStoragePermission or openInBrowser, and each
 * receives the activity, the dialog and the clicked view.
 */
package com.app.ui.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class AppDetailsDialogClickListener implements View.OnClickListener {
    public final int index;
    public final AppDetailsActivity activity;
    public final AlertDialog dialog;


    public AppDetailsDialogClickListener(AppDetailsActivity activity, AlertDialog dialog, int index) {
        this.index = index;
        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 and 1 are explicit; any other value, such as 2 or a negative number, reaches
        // openInBrowser.
        switch (this.index) {
            case 0:
                AppDetailsActivity.copyUrl(activity,dialog, view);
                return;
            case 1:
                AppDetailsActivity.requestStoragePermission(activity,dialog,view);
                return;
            default:
                AppDetailsActivity.openInBrowser(activity,dialog,view);
        }
    }
}
