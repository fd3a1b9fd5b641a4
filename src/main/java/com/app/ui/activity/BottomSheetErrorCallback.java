/*
 * Adapts FvsmallUtils.ErrorCallback to MainActivity. On failure, the exception and the held
 * BottomSheetDialog go to one of three static handlers picked by the index.
 */
package com.app.ui.activity;

import com.app.blrjk21.utils.FvsmallUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetErrorCallback implements FvsmallUtils.ErrorCallback {
    public final int index;
    public final BottomSheetDialog dialog;

    public BottomSheetErrorCallback(BottomSheetDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;

    }

    @Override
    public final void callback(Exception e) {
        // The mapping is not in name order: 0 calls dismissOnErrorSecond, 1 calls dismissOnError,
        // and any other value calls dismissOnErrorThird.
        switch (this.index) {
            case 0:
                MainActivity.dismissOnErrorSecond(dialog, e);
                return;
            case 1:
                MainActivity.dismissOnError(dialog, e);
                return;
            default:
                MainActivity.dismissOnErrorThird(dialog, e);
        }
    }
}
