/*
 * Maps a fixed integer kind to one of eight static SwicIconActivity click handlers, so a single
 * class serves the back button, the default choice and six icon choices.
 */
package com.app.ui.activity;

import android.view.View;

/**
 * 按 kind 把点击事件分派给 SwicIconActivity 的处理方法。
 */
public final class SwicIconClickListener implements View.OnClickListener {
    public final int kind;
    public final SwicIconActivity activity;

    public SwicIconClickListener(SwicIconActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                SwicIconActivity.onBackClick(activity, v);
                break;
            // Kinds 2 through 6 select icons 1 through 5 in order, so the icon number is kind
            // minus one.
            case 1:
                SwicIconActivity.onDefaultClick(activity, v);
                break;
            case 2:
                SwicIconActivity.onIcon1Click(activity, v);
                break;
            case 3:
                SwicIconActivity.onIcon2Click(activity, v);
                break;
            case 4:
                SwicIconActivity.onIcon3Click(activity, v);
                break;
            case 5:
                SwicIconActivity.onIcon4Click(activity, v);
                break;
            case 6:
                SwicIconActivity.onIcon5Click(activity, v);
                break;
            // Kind 7 and every value outside 0 to 6, including negatives, select the sixth icon.
            default:
                SwicIconActivity.onIcon6Click(activity, v);
                break;
        }
    }
}
