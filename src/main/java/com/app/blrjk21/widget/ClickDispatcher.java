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
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.sidesheet.ufe99u644ufea9u62c_2;
import com.google.android.material.textfield.u628ufe99u630u646_2;
import com.google.android.material.textfield.u633u64au642ufec9_2;
import com.google.android.material.textfield.u641u645u636ufe9d_2;

/**
 * One click listener class that routes to a different action for each kind value; target must have
 * the type that kind expects or the cast throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                CircleSelector.onInitClick((CircleSelector) target, v);
                break;
            case 1:
                MaterialDatePicker.ﻝبـق((MaterialDatePicker) target, v);
                break;
            case 2:
                ufe99u644ufea9u62c_2.ﺯﺵتﻝ((ufe99u644ufea9u62c_2) target);
                break;
            case 3:
                u628ufe99u630u646_2 holder = (u628ufe99u630u646_2) target;
                // The text is cleared only when the field exists, and the follow-up call runs only
                // in that case.
                EditText editText = holder.ﻭﻍﺫﻉ;
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) editable.clear();
                    holder.ﻍبﺯﺫ();
                }
                break;
            case 4:
                ((u641u645u636ufe9d_2) target).ﻍغجﺡ();
                break;
            case 5:
                u633u64au642ufec9_2 toggle = (u633u64au642ufec9_2) target;
                TextView textView = toggle.ﺙلﺩج;
                if (textView != null) {
                    // The cursor position is saved first because swapping the transformation
                    // method resets the selection.
                    int selectionStart = textView.getSelectionEnd();
                    if (toggle.ﺙلﺩج != null
                            && toggle.ﺙلﺩج.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        toggle.ﺙلﺩج.setTransformationMethod(null);
                    } else {
                        toggle.ﺙلﺩج.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection, in which case the
                    // cursor is left alone.
                    if (selectionStart >= 0) {
                        toggle.ﺙلﺩج.setSelection(selectionStart);
                    }
                    toggle.ﻍبﺯﺫ();
                }
                break;
            case 6:
                BannerAdapter.onBannerClick((BannerData) target, v);
                break;
            default:
                // Every kind outside 0 to 6 falls through to this case, so the target must be an
                // AlertDialog.
                Utils.onCopyCancelClick((AlertDialog) target, v);
                break;
        }
    }
}
