/*
 * Wraps an inflated activity_first tree: inflate builds the views from the layout, and bind finds
 * eight child views by id: two cards, three text views, an image, a Lottie animation view and a
 * button. Only a complete set yields a binding, and the first id not found is thrown as a
 * NullPointerException naming it.
 */
package com.app.blrjk21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.blrjk21.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for activity_first. Every field refers to a view in that layout, and bind requires
 * all of them to be present.
 */
public final class ActivityFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final AppCompatTextView loadingText;

  @NonNull
  public final MaterialButton materialbutton1;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Private constructor; its single call site in bind passes only non-null views, which backs the
   * NonNull annotations on the fields.
   */
  private ActivityFirstBinding(@NonNull RelativeLayout rootView, @NonNull MaterialCardView cardOne,
      @NonNull MaterialCardView cardTwo, @NonNull AppCompatTextView date,
      @NonNull AppCompatImageView image, @NonNull LottieAnimationView loading,
      @NonNull AppCompatTextView loadingText, @NonNull MaterialButton materialbutton1,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.date = date;
    this.image = image;
    this.loading = loading;
    this.loadingText = loadingText;
    this.materialbutton1 = materialbutton1;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, now cast to its own type.
    return rootView;
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given layout params by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params; it is added by hand below.
    View root = inflater.inflate(R.layout.activity_first, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both attached and unattached roots go through bind, so missing views are caught the same
    // way.
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the error names the missing view.
    int id;
    // The search follows the field order from cardOne to name and stops at the first null; for
    // example, with loading and name both absent, the error names only loading.
    missingId: {
      id = R.id.card_one;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.card_two;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading;
      // The Lottie view is found like any other; if the view with this id has another class, the
      // generic assignment throws ClassCastException instead of reaching the error below.
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_text;
      AppCompatTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.materialbutton1;
      MaterialButton materialbutton1 = ViewBindings.findChildViewById(rootView, id);
      if (materialbutton1 == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityFirstBinding((RelativeLayout) rootView, cardOne, cardTwo, date, image,
          loading, loadingText, materialbutton1, name);
    }
    // getResourceName converts id to a string, such as one ending in id/loading, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
