/*
 * Holds typed references to the dialog_pass views: two buttons and two input fields, each with its
 * own text input layout, under a LinearLayout root. inflate produces the view tree and passes it
 * to bind. bind collects the six children by id in a fixed order and throws on the first one that
 * is absent. Otherwise it builds an instance whose final fields never change.
 */
package com.app.blrjk21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.blrjk21.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for dialog_pass. Every field refers to a view in that layout, and bind requires all
 * of them to be present.
 */
public final class DialogPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  /**
   * Each edit text and each text input layout is looked up as a separate view by its own id; bind
   * does not check which layout holds which edit text.
   */
  @NonNull
  public final TextInputEditText textInputEditText1;

  @NonNull
  public final TextInputEditText textInputEditText2;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final TextInputLayout textInputLayout2;

  /**
   * Called only from bind, after all six lookups have succeeded, so none of the fields is ever
   * null.
   */
  private DialogPassBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull TextInputEditText textInputEditText1,
      @NonNull TextInputEditText textInputEditText2, @NonNull TextInputLayout textInputLayout1,
      @NonNull TextInputLayout textInputLayout2) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.textInputEditText1 = textInputEditText1;
    this.textInputEditText2 = textInputEditText2;
    this.textInputLayout1 = textInputLayout1;
    this.textInputLayout2 = textInputLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind was given, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogPassBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params; it is added by hand below.
    View root = inflater.inflate(R.layout.dialog_pass, parent, false);
    // attachToParent true requires a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the error names the missing view.
    int id;
    missingId: {
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // Edit texts are looked up before their layouts, so if textInputEditText2 and
      // textInputLayout1 are both absent, the error names textInputEditText2.
      id = R.id.textInputEditText1;
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText1 == null) {
        break missingId;
      }

      id = R.id.textInputEditText2;
      TextInputEditText textInputEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText2 == null) {
        break missingId;
      }

      id = R.id.textInputLayout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogPassBinding((LinearLayout) rootView, button1, button2, textInputEditText1,
          textInputEditText2, textInputLayout1, textInputLayout2);
    }
    // Reached only through a break, with id still holding the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is built on this path, so a caller never gets a binding with only some views
    // filled in.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
