package com.app.blrjk21.ui.fragment;

import callback.TypedHolder;

/**
 * Mode 0 casts owner to AppListFragment$2, and other modes cast it to AppListFragment$2$1.
 */
public final class NestedRunnable implements Runnable {
    public final TypedHolder owner;
    public final int mode;

    public NestedRunnable(TypedHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AppListFragment$2.handleRefreshError((AppListFragment$2) owner);
                break;
            default:
                AppListFragment$2$1.handleError((AppListFragment$2$1) owner);
        }
    }
}
