/*
 * Wraps an inflated activity_browser tree: inflate creates the views from the layout, and bind
 * finds eight child views by id and builds the binding only if all of them are found. A missing
 * view ends the lookup at that id and becomes a NullPointerException naming it, so a returned
 * binding has every field set.
 */
package com.app.blrjk21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.blrjk21.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for activity_browser. Every field refers to a view in that layout, and bind requires
 * all of them to be present.
 */
public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialCardView back;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final LinearLayout scroll;

  @NonNull
  public final MaterialCardView switchCard;

  @NonNull
  public final FrameLayout switchLayout;

  @NonNull
  public final RecyclerView switchRv;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so bind is the only way to create one, and bind calls it only after all eight lookups
   * have succeeded.
   */
  private ActivityBrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialCardView back,
      @NonNull MaterialCardView iconCard, @NonNull LinearLayout scroll,
      @NonNull MaterialCardView switchCard, @NonNull FrameLayout switchLayout,
      @NonNull RecyclerView switchRv, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.iconCard = iconCard;
    this.scroll = scroll;
    this.switchCard = switchCard;
    this.switchLayout = switchLayout;
    this.switchRv = switchRv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Declared as RelativeLayout rather than View, so callers get the root's own type without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params; it is added by hand below.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the same missing-view check applies on
    // both paths.
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the error names the missing view.
    int id;
    // Lookups run in field order and the first failure leaves the block, so only one missing id is
    // reported: if both back and title are absent, the message names back.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views below rootView; a view with this id but of another
      // class throws ClassCastException at this generic assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      MaterialCardView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.scroll;
      LinearLayout scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.switch_card;
      MaterialCardView switchCard = ViewBindings.findChildViewById(rootView, id);
      if (switchCard == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      FrameLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.switch_rv;
      RecyclerView switchRv = ViewBindings.findChildViewById(rootView, id);
      if (switchRv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityBrowserBinding((RelativeLayout) rootView, appBarLayout, back, iconCard,
          scroll, switchCard, switchLayout, switchRv, title);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/switch_rv, which the message then appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
