/*
 * Runs an error handler for a string callback when it is posted, choosing between a listing-page
 * handler and a file-list handler by mode.
 */
package com.app.blrjk21.ui.fragment;

import callback.StringCallback;

/**
 * Mode 0 casts owner to ListingPageCallback, and other modes cast it to FileListCallback.
 */
public final class NestedRunnable implements Runnable {
    /**
     * Typed as StringCallback so that either kind of callback fits. A mode that does not match the
     * owner fails with ClassCastException at run time.
     */
    public final StringCallback owner;
    public final int mode;

    public NestedRunnable(StringCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ListingPageCallback.handleRefreshError((ListingPageCallback) owner);
                break;
            default:
                FileListCallback.handleError((FileListCallback) owner);
        }
    }
}
