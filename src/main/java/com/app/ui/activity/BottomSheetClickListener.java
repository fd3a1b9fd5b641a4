/*
 * Click listener for buttons in a BottomSheetDialog. The index picks one of three static
 * MainActivity handlers, and each receives the dialog and the clicked view.
 */
package com.app.ui.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int index;
    public final BottomSheetDialog dialog;

    public BottomSheetClickListener(BottomSheetDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 are explicit; every other index runs openUpdateThree.
        switch (this.index) {
            case 0:
                MainActivity.openUpdateOne(dialog, view);
                return;
            case 1:
                MainActivity.openUpdateTwo(dialog, view);
                return;
            default:
                MainActivity.openUpdateThree(dialog, view);
        }
    }
}
