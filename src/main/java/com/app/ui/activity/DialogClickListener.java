/*
 * Click listener that holds an AlertDialog and routes clicks to the static dismissDialog of one of
 * two activities, chosen by the index.
 */
package com.app.ui.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int index;
    public final AlertDialog dialog;

    public DialogClickListener(AlertDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {
        // Index 0 goes to AppDetailsActivity; every other value goes to MainActivity.
        switch (this.index) {
            case 0:
                AppDetailsActivity.dismissDialog(dialog, view);
                return;
            default:
                MainActivity.dismissDialog(dialog, view);
        }
    }
}
