/*
 * Wraps an inflated activity_down tree: inflate creates the views from the layout, and bind finds
 * nine child views by id, among them a marquee view and two RecyclerViews, building the binding
 * only when every one is found. The first missing id stops the search and is reported in a
 * NullPointerException, so any binding returned has all fields set.
 */
package com.app.blrjk21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.marquee.dingrui.marqueeviewlib.MarqueeView;

/**
 * View binding for activity_down. Every field refers to a view in that layout, and bind requires
 * all of them to be present.
 */
public final class ActivityDownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialCardView back;

  @NonNull
  public final MarqueeView gdtz;

  @NonNull
  public final AppCompatTextView huashuo;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialCardView switchCard;

  @NonNull
  public final FrameLayout switchLayout;

  @NonNull
  public final RecyclerView switchRv;

  /**
   * Private; bind is its only caller, and it calls it only after all nine lookups have returned
   * non-null.
   */
  private ActivityDownBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialCardView back, @NonNull MarqueeView gdtz, @NonNull AppCompatTextView huashuo,
      @NonNull MaterialCardView iconCard, @NonNull RecyclerView rv,
      @NonNull MaterialCardView switchCard, @NonNull FrameLayout switchLayout,
      @NonNull RecyclerView switchRv) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.gdtz = gdtz;
    this.huashuo = huashuo;
    this.iconCard = iconCard;
    this.rv = rv;
    this.switchCard = switchCard;
    this.switchLayout = switchLayout;
    this.switchRv = switchRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is typed RelativeLayout because bind casts it to that type before construction.
    return rootView;
  }

  @NonNull
  public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout root's layout attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params; it is added by hand below.
    View root = inflater.inflate(R.layout.activity_down, parent, false);
    // A true attachToParent with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the error names the missing view.
    int id;
    // Checks run appBarLayout, back, gdtz, huashuo, iconCard, rv, switchCard, switchLayout,
    // switchRv; for example, if rv and switchRv are both missing, id still equals R.id.rv when the
    // block breaks, so only rv is named.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      MaterialCardView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.gdtz;
      // The library call is generic, so a view with this id but of another class throws
      // ClassCastException here rather than breaking to the error.
      MarqueeView gdtz = ViewBindings.findChildViewById(rootView, id);
      if (gdtz == null) {
        break missingId;
      }

      id = R.id.huashuo;
      AppCompatTextView huashuo = ViewBindings.findChildViewById(rootView, id);
      if (huashuo == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityDownBinding((RelativeLayout) rootView, appBarLayout, back, gdtz, huashuo,
          iconCard, rv, switchCard, switchLayout, switchRv);
    }
    // getResourceName maps the int id back to a readable name, such as one ending in id/rv, which
    // the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, so a crash log points at the layout entry that
    // needs restoring.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
