/*
 * Routes a click to a static back handler that is chosen by the kind fixed at construction.
 */
package com.app.ui.activity;

import android.view.View;

import com.app.blrjk21.base.BaseActivity;

/**
 * 按 kind 把点击事件分派给对应 Activity 的处理方法；activity 即对应的 Activity。
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public ActivityClickListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                FavoritesActivity.onBackClick((FavoritesActivity) activity, v);
                break;
            // Every kind other than 0 lands here, so activity must then be a LanzouFolderActivity
            // or the cast throws.
            default:
                LanzouFolderActivity.onBackClicked((LanzouFolderActivity) activity, v);
                break;
        }
    }
}
