/*
 * Captures the adapter, dialog and entity of DownAdapter's delete dialog and, when that dialog is
 * shown, passes them with the shown dialog interface to DownAdapter.dispatchDialogShow.
 */
package com.app.blrjk21.adapter.recyclerview;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.common.AbsEntity;

/**
 * Show listener of DownAdapter's delete dialog; kind 0 is the only kind and binds the buttons.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final DownAdapter adapter;

    public final AlertDialog dialog;

    public final AbsEntity entity;

    public final int kind;

    public DialogShowListener(DownAdapter adapter, AlertDialog dialog, AbsEntity entity, int kind) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The static dispatcher does the button binding, so this listener only carries the
        // references it needs until onShow fires.
        DownAdapter.dispatchDialogShow(adapter, dialog, entity, dialogInterface);
    }
}
