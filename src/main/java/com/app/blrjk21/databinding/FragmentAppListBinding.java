/*
 * Wraps an inflated fragment_app_list view tree and exposes ten of its descendant views as typed
 * final fields, so callers need no repeated findViewById calls. Either inflate overload builds the
 * tree and hands its root to bind. bind may also be called directly on a tree inflated elsewhere.
 * It looks up every view by id and calls the private constructor only after all lookups succeed,
 * so each field of an instance is non-null and the root must be a RelativeLayout.
 */
package com.app.blrjk21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.blrjk21.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Clase generada por View Binding que proporciona acceso a las vistas del layout fragment_app_list.xml
 */
public final class FragmentAppListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout gdl;

  @NonNull
  public final MarqueeView gdtz;

  @NonNull
  public final AppCompatTextView huashuo;

  @NonNull
  public final AppCompatImageView kong;

  /**
   * Holds the view with id layout, not layout_2; bind first stores it in the local layout2.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialButton sx;

  @NonNull
  public final MaterialCardView sxs;

  @NonNull
  public final TextView tvis;

  /**
   * Private so that bind is the only way to build an instance, which is what guarantees that none
   * of these references is null.
   */
  private FragmentAppListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout gdl,
      @NonNull MarqueeView gdtz,
      @NonNull AppCompatTextView huashuo,
      @NonNull AppCompatImageView kong,
      @NonNull ConstraintLayout layout_2,
      @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl,
      @NonNull MaterialButton sx,
      @NonNull MaterialCardView sxs,
      @NonNull TextView tvis) {
    this.rootView = rootView;
    this.gdl = gdl;
    this.gdtz = gdtz;
    this.huashuo = huashuo;
    this.kong = kong;
    this.layout_2 = layout_2;
    this.rv = rv;
    this.srl = srl;
    this.sx = sx;
    this.sxs = sxs;
    this.tvis = tvis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attach set to false lets the inflater generate layout params
   * from parent without adding the view. The view is added afterwards only when attachToParent is
   * true, so parent must be non-null in that case or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppListBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup being tried, so after a break it names the first view
    // that was not found. Lookups run in the alphabetical order of the id names, and that order
    // decides which id is reported when several are missing.
    int id;
    missingId: {
      id = R.id.gdl;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing has that id.
      LinearLayout gdl = ViewBindings.findChildViewById(rootView, id);
      if (gdl == null) {
        break missingId;
      }

      id = R.id.gdtz;
      MarqueeView gdtz = ViewBindings.findChildViewById(rootView, id);
      if (gdtz == null) {
        break missingId;
      }

      id = R.id.huashuo;
      AppCompatTextView huashuo = ViewBindings.findChildViewById(rootView, id);
      if (huashuo == null) {
        break missingId;
      }

      id = R.id.kong;
      AppCompatImageView kong = ViewBindings.findChildViewById(rootView, id);
      if (kong == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.sx;
      MaterialButton sx = ViewBindings.findChildViewById(rootView, id);
      if (sx == null) {
        break missingId;
      }

      id = R.id.sxs;
      MaterialCardView sxs = ViewBindings.findChildViewById(rootView, id);
      if (sxs == null) {
        break missingId;
      }

      id = R.id.tvis;
      TextView tvis = ViewBindings.findChildViewById(rootView, id);
      if (tvis == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. Each lookup above
      // likewise fails with ClassCastException when the view under its id has a different class
      // than its local variable.
      return new FragmentAppListBinding((RelativeLayout) rootView, gdl, gdtz, huashuo, kong,
          layout2, rv, srl, sx, sxs, tvis);
    }
    // Reached only through a break; the resource name turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
