/*
 * Click listener for MainActivity. Index 0 calls onImageClick and any other index calls hideImage,
 * both with the activity and the clicked view.
 */
package com.app.ui.activity;

import android.view.View;

public final class MainClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {
        // A negative or large index still reaches hideImage through the default branch.
        switch (index) {
            case 0:
                MainActivity.onImageClick(activity, view);
                return;
            default:
                MainActivity.hideImage(activity, view);
        }
    }
}
