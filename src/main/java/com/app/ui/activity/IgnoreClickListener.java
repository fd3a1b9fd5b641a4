/*
 * Delegates every click to MainActivity.ignoreClick and holds no state of its own.
 */
package com.app.ui.activity;

import android.view.View;

public final class IgnoreClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        MainActivity.ignoreClick(v);
    }
}
