/*
 * Handles a click inside a dialog by passing the dialog, context, payload and clicked view to a
 * static handler. The constructor used fixes kind, and kind decides how payload is cast.
 */
package com.app.ui.activity;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.blrjk21.utils.Utils;

/**
 * 对话框内按钮的点击监听；kind 区分由哪个构造方法创建。
 */
public final class DialogConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
    /**
     * Holds a View for kind 0 and a String for kind 1, and onClick casts it back to match.
     */
    public final Object payload;
    public final AlertDialog dialog;

    /**
     * Sets kind 1, so clicks go to the copy-confirm handler together with copyText.
     */
    public DialogConfirmClickListener(AlertDialog dialog, Context context, String copyText) {
        this.kind = 1;
        this.dialog = dialog;
        this.context = context;
        this.payload = copyText;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AppDetailsActivity.loadDownloadPage((AppDetailsActivity) context, dialog, (View) payload, v);
                break;
            }
            default:
                Utils.onCopyConfirmClick(dialog, context, (String) payload, v);
                break;
        }
    }

    /**
     * This constructor sets kind 0; context must be an AppDetailsActivity and payload holds the
     * clicked download button.
     */
    public DialogConfirmClickListener(AppDetailsActivity activity, AlertDialog dialog, View view) {
        this.kind = 0;
        this.context = activity;
        this.dialog = dialog;
        this.payload = view;
    }
}
