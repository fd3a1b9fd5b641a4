package com.app.blrjk21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.blrjk21.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for fragment_two. Every field refers to a view in that layout, and bind requires all
 * of them to be present.
 */
public final class FragmentTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so only bind builds it, and only after every view was found.
   */
  private FragmentTwoBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView iconCard,
      @NonNull AppCompatTextView subtitle, @NonNull TabLayout tabs,
      @NonNull AppCompatTextView title, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.iconCard = iconCard;
    this.subtitle = subtitle;
    this.tabs = tabs;
    this.title = title;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params; it is added by hand below.
    View root = inflater.inflate(R.layout.fragment_two, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the error names the missing view.
    int id;
    // Lookups run in field order and stop at the first miss, so only the first missing view is
    // named.
    missingId: {
      // The id is icon_card while the field is iconCard. An error names the id, e.g.
      // "com.app.blrjk21:id/icon_card".
      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tabs;
      // The result is cast to TabLayout when assigned. A view with this id but another class
      // throws ClassCastException here.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentTwoBinding((LinearLayout) rootView, iconCard, subtitle, tabs, title,
          viewpager);
    }
    // Throws Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
