/*
 * Holds typed references to the views of the activity_icon_name layout so callers can reach them
 * without their own lookups. Either inflate overload inflates the layout, optionally adds it to a
 * parent, and passes the root to bind, and bind can also be called on a view inflated elsewhere.
 * bind checks fifteen child ids in a fixed order. It throws at the first id that is absent, or
 * else hands all the views and the root to the private constructor, so a built instance never
 * holds a null field.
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
import com.app.blrjk21.widget.CircleSelector;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for activity_icon_name. Every field refers to a view in that layout, and bind
 * requires all of them to be present.
 */
public final class ActivityIconNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialCardView back;

  @NonNull
  public final MaterialButton defaults;

  /**
   * The six item cards and the six state selectors below are separate views with separate ids;
   * nothing in this class ties item N to state N.
   */
  @NonNull
  public final MaterialCardView item1;

  @NonNull
  public final MaterialCardView item2;

  @NonNull
  public final MaterialCardView item3;

  @NonNull
  public final MaterialCardView item4;

  @NonNull
  public final MaterialCardView item5;

  @NonNull
  public final MaterialCardView item6;

  @NonNull
  public final CircleSelector state1;

  @NonNull
  public final CircleSelector state2;

  @NonNull
  public final CircleSelector state3;

  @NonNull
  public final CircleSelector state4;

  @NonNull
  public final CircleSelector state5;

  @NonNull
  public final CircleSelector state6;

  private ActivityIconNameBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialCardView back,
      @NonNull MaterialButton defaults, @NonNull MaterialCardView item1,
      @NonNull MaterialCardView item2, @NonNull MaterialCardView item3,
      @NonNull MaterialCardView item4, @NonNull MaterialCardView item5,
      @NonNull MaterialCardView item6, @NonNull CircleSelector state1,
      @NonNull CircleSelector state2, @NonNull CircleSelector state3,
      @NonNull CircleSelector state4, @NonNull CircleSelector state5,
      @NonNull CircleSelector state6) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.defaults = defaults;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.state1 = state1;
    this.state2 = state2;
    this.state3 = state3;
    this.state4 = state4;
    this.state5 = state5;
    this.state6 = state6;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root with its real
   * class and need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIconNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so layout_
    // attributes on the root element are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIconNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params; it is added by hand below.
    View root = inflater.inflate(R.layout.activity_icon_name, parent, false);
    // attachToParent true requires a non-null parent; the one-argument overload passes false, so
    // its null parent never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIconNameBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the error names the missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it and skip
    // construction; the block is left normally only through the return.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById looks the id up among the views under the root, and its generic result
      // is cast to AppBarLayout on assignment, so a view with this id but another class fails with
      // ClassCastException rather than the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      MaterialCardView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.defaults;
      MaterialButton defaults = ViewBindings.findChildViewById(rootView, id);
      if (defaults == null) {
        break missingId;
      }

      id = R.id.item1;
      MaterialCardView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      MaterialCardView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      MaterialCardView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      MaterialCardView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      MaterialCardView item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      MaterialCardView item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      // Lookup order matters only for the message: if item2 and state4 were both absent, id would
      // still hold item2's id when the break fires, so only item2 is reported.
      id = R.id.state1;
      CircleSelector state1 = ViewBindings.findChildViewById(rootView, id);
      if (state1 == null) {
        break missingId;
      }

      id = R.id.state2;
      CircleSelector state2 = ViewBindings.findChildViewById(rootView, id);
      if (state2 == null) {
        break missingId;
      }

      id = R.id.state3;
      CircleSelector state3 = ViewBindings.findChildViewById(rootView, id);
      if (state3 == null) {
        break missingId;
      }

      id = R.id.state4;
      CircleSelector state4 = ViewBindings.findChildViewById(rootView, id);
      if (state4 == null) {
        break missingId;
      }

      id = R.id.state5;
      CircleSelector state5 = ViewBindings.findChildViewById(rootView, id);
      if (state5 == null) {
        break missingId;
      }

      id = R.id.state6;
      CircleSelector state6 = ViewBindings.findChildViewById(rootView, id);
      if (state6 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityIconNameBinding((LinearLayout) rootView, appBarLayout, back, defaults,
          item1, item2, item3, item4, item5, item6, state1, state2, state3, state4, state5, state6);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message shows the
    // layout's id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any instance exists, so a caller never receives a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
