/*
 * Forwards a dialog button press, with the dialog and the pressed button's index, to
 * AppListFragment.dismissDialog.
 */
package com.app.blrjk21.ui.fragment;

import android.content.DialogInterface;

/**
 * 点击事件监听器
 *
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, final int which) {
        AppListFragment.dismissDialog(dialog, which);
    }
}
