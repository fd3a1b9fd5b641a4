/*
 * Dialog show callback shared by two activities. When the dialog appears, the index decides which
 * static handler receives the activity, the held view or dialog, and the shown DialogInterface.
 */
package com.app.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.app.blrjk21.base.BaseActivity;

public final class ShowListener implements DialogInterface.OnShowListener {
    public final int index;
    public final BaseActivity activity;
    /**
     * Typed as KeyEvent.Callback because both AppCompatImageView (a View) and AlertDialog (a
     * Dialog) implement it, so one field can hold either.
     */
    public final KeyEvent.Callback callback;

    public ShowListener(BaseActivity activity, KeyEvent.Callback callback, int index) {
        this.index = index;
        this.activity = activity;
        this.callback = callback;

    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Both fields are cast according to the index: 0 needs an AppDetailsActivity with an
        // AppCompatImageView, and other values need a MainActivity with an AlertDialog; a mismatch
        // throws ClassCastException when the dialog shows.
        switch (index) {
            case 0:
                AppDetailsActivity.loadImageOnShow((AppDetailsActivity) activity, (AppCompatImageView) callback, dialogInterface);
                return;
            default:
                MainActivity.setupDialogButtons((MainActivity) activity, (AlertDialog) callback, dialogInterface);

        }
    }
}
