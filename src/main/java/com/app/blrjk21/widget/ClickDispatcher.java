/*
 * A single click listener that routes each click to one of several static handlers. It picks the
 * handler by the integer kind and casts the stored target to the type that handler expects.
 */
package com.app.blrjk21.widget;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.blrjk21.adapter.viewpage.BannerAdapter;
import com.app.blrjk21.bean.BannerData;
import com.app.blrjk21.utils.Utils;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The target given to the constructor must match the kind: kind 0 needs a CircleSelector
        // and kind 6 a BannerData. Otherwise the cast throws ClassCastException on click.
        switch (kind) {
            case 0:
                CircleSelector.onInitClick((CircleSelector) target, v);
                break;
            case 6:
                BannerAdapter.onBannerClick((BannerData) target, v);
                break;
            default:
                // Every kind other than 0 and 6 falls through to this case, so the target must be an
                // AlertDialog.
                Utils.onCopyCancelClick((AlertDialog) target, v);
                break;
        }
    }
}
