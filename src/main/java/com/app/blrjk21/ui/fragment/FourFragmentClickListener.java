/*
 * Maps a View click to one of nine static FourFragment actions. The mode fixed at construction
 * picks the action, so one listener class can serve several views, each built with its own mode.
 */
package com.app.blrjk21.ui.fragment;

import android.view.View;

public final class FourFragmentClickListener implements View.OnClickListener {
    public final FourFragment fragment;
    /**
     * Selects the action in onClick. Values 0 to 7 map to fixed actions, and any other value,
     * including negatives, falls through to shareAppContent.
     */
    public final int mode;

    public FourFragmentClickListener(FourFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Example: mode 4 calls shareSecondary, while mode 8 or -1 reaches the default branch.
        switch (mode) {
            case 0:
                FourFragment.openItemOne(fragment, view);
                break;
            case 1:
                FourFragment.openItemTwo(fragment, view);
                break;
            case 2:
                FourFragment.openItemThree(fragment, view);
                break;
            case 3:
                FourFragment.openItemFour(fragment, view);
                break;
            case 4:
                FourFragment.shareSecondary(fragment, view);
                break;
            case 5:
                FourFragment.openFavorites(fragment, view);
                break;
            case 6:
                FourFragment.openDownloads(fragment, view);
                break;
            case 7:
                FourFragment.openIcons(fragment, view);
                break;
            default:
                FourFragment.shareAppContent(fragment, view);
        }
    }
}
