/*
 * Runs one of two TwoFragment steps with a binding. Mode 0 loads the tab data, and any other mode
 * builds the pager.
 */
package com.app.blrjk21.ui.fragment;

import com.app.blrjk21.databinding.FragmentTwoBinding;

public final class TwoFragmentRunnable implements Runnable {
    public final TwoFragment fragment;
    public final FragmentTwoBinding binding;
    /**
     * loadTabs posts an instance with mode 1 through runOnUiThread, so the pager setup runs on the
     * main thread after the fragment and title lists are filled.
     */
    public final int mode;

    public TwoFragmentRunnable(TwoFragment fragment, FragmentTwoBinding binding, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                fragment.loadTabs(binding);
                break;
            default:
                fragment.setupPager(binding);
        }
    }
}
