/*
 * Routes a View click to an AppListFragment, OneFragment or TwoFragment action chosen by mode,
 * with target supplying the object each action needs.
 */
package com.app.blrjk21.ui.fragment;

import android.view.View;

import com.app.blrjk21.databinding.FragmentAppListBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SwitchViewClickListener implements View.OnClickListener {
    /**
     * For mode 2 this is a FragmentAppListBinding rather than a fragment, because refreshOnClick
     * takes the binding directly.
     */
    public final Object target;
    public final int mode;

    /**
     * TwoFragment.onInitView builds one with mode 4 and itself, so tapping its icon card starts
     * DownActivity.
     */
    public SwitchViewClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 1:
                AppListFragment.onChooseLineClick((AppListFragment) target, view);
                break;
            case 2:
                AppListFragment.refreshOnClick((FragmentAppListBinding) target, view);
                break;
            case 3:
                OneFragment.shareAppContent((OneFragment) target, view);
                break;
            // Mode 4, and any value other than 1 to 3, expects target to be a TwoFragment.
            default:
                ((TwoFragment) target).openDownloads(view);
        }
    }
}
