package com.app.ui.activity;

import android.view.View;

/**
 * 按 kind 把点击事件分派给 FirstActivity$3 的处理方法。
 */
public final class FirstActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final FirstActivity$3 owner;

    public FirstActivityClickListener(FirstActivity$3 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // kind 0 opens the URL, 1 skips, and any other value closes.
        switch (kind) {
            case 0:
                FirstActivity$3.onOpenUrlClick(owner, v);
                break;
            case 1:
                FirstActivity$3.onSkipClick(owner, v);
                break;
            default:
                FirstActivity$3.onCloseClick(owner, v);
                break;
        }
    }
}
