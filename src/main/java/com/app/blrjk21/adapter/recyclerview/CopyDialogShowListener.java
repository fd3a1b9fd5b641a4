package com.app.blrjk21.adapter.recyclerview;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.app.blrjk21.utils.Utils;

/**
 * Show listener of Utils.CopyDialog: the buttons exist only once the dialog is shown, so their
 * handlers are bound from here.
 */
public final class CopyDialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Kept apart from the DialogInterface that onShow receives, and both are handed to
     * Utils.onCopyDialogShow.
     */
    public final AlertDialog dialog;

    public final Context context;

    public final String message;

    public CopyDialogShowListener(AlertDialog dialog, Context context, String message) {
        this.dialog = dialog;
        this.context = context;
        this.message = message;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Runs on every show, so the handlers are bound again if the same dialog is shown again.
        Utils.onCopyDialogShow(dialog, context, message, dialogInterface);
    }
}
