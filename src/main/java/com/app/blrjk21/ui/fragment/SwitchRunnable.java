/*
 * Defers one call that carries a string. Depending on mode, it either binds a FileListCallback's
 * adapter or fetches a URL in an AppListFragment.
 */
package com.app.blrjk21.ui.fragment;

/**
 * Mode 0 expects a FileListCallback target. Every other mode expects an AppListFragment
 * target.
 */
public final class SwitchRunnable implements Runnable {
    public final Object target;
    /**
     * Passed unchanged as the only argument of whichever method run chooses.
     */
    public final String text;
    public final int mode;

    public SwitchRunnable(Object target, String text, int mode) {
        this.mode = mode;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                FileListCallback.bindAdapter((FileListCallback) target, text);
                break;
            default:
                AppListFragment.fetchUrl((AppListFragment) target, text);
        }
    }
}
