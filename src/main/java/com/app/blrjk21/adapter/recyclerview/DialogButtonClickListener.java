package com.app.blrjk21.adapter.recyclerview;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.common.AbsEntity;

/**
 * Buttons of DownAdapter's delete dialog: kind 0 (positive) deletes the task only, any other kind
 * (negative) deletes the task and its file.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final DownAdapter adapter;

    public final AlertDialog dialog;

    public final AbsEntity entity;

    public final int kind;

    public DialogButtonClickListener(DownAdapter adapter, AlertDialog dialog, AbsEntity entity, int kind) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the task-only delete. Every other value, negatives included, deletes the
        // file too.
        switch (this.kind) {
            case 0:
                DownAdapter.dispatchDeleteTask(adapter, dialog, entity, view);
                // Without this return, case 0 would fall through into default and delete the file
                // as well.
                return;
            default:
                DownAdapter.dispatchDeleteTaskWithFile(adapter, dialog, entity, view);
        }
    }
}
