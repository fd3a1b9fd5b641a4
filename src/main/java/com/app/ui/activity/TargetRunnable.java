/*
 * Runnable that, when run, calls one of two static FavoritesActivity steps on the stored target,
 * chosen by the index given at construction.
 */
package com.app.ui.activity;

/**
 * Index 0 and 1 need a FavoritesActivity target, or
 * the cast fails.
 */
public final class TargetRunnable implements Runnable {
    public final int index;
    public final Object target;

    public TargetRunnable(int index, Object target) {
        this.index = index;
        this.target = target;

    }

    @Override
    public final void run() {
        // Any index other than 0 or 1 matches no case, so run does nothing.
        switch (index) {
            case 0:
                FavoritesActivity.addAppTab((FavoritesActivity) target);
                return;
            case 1:
                FavoritesActivity.setupViewPager((FavoritesActivity) target);
                return;
        }
    }
}
