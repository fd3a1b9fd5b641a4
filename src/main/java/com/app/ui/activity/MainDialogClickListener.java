/*
 * Click listener for buttons in a MainActivity dialog. It carries the activity, the AlertDialog
 * and a separate DialogInterface, so whichever of three static MainActivity handlers the index
 * selects receives all three plus the clicked view.
 */
package com.app.ui.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class MainDialogClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;
    public final AlertDialog dialog;
    public final DialogInterface dialogInterface;

    public MainDialogClickListener(MainActivity activity, AlertDialog dialog, DialogInterface dialogInterface, int index) {
        this.index = index;
        this.activity = activity;
        this.dialog = dialog;
        this.dialogInterface = dialogInterface;
    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 are explicit; any other index runs openNoticeThree, and the two dialog
        // references are handed on as given.
        switch (this.index) {
            case 0:
                MainActivity.openNoticeOne(activity,dialog,dialogInterface, view);
                return;
            case 1:
                MainActivity.openNoticeTwo(activity,dialog,dialogInterface, view);
                return;
            default:
                MainActivity.openNoticeThree(activity,dialog,dialogInterface, view);
                return;
        }
    }
}
