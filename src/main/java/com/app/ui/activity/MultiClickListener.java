package com.app.ui.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The types of target and extra are fixed by the index: 0 is MainActivity with AlertDialog.
 * A mismatch throws ClassCastException.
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
                MainActivity.requestStoragePermission((MainActivity) target, (AlertDialog) extra, view);
                return;
            }
        }
    }
}
