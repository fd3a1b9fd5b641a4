package com.app.blrjk21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.blrjk21.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding for activity_main. Every field refers to a view in that layout, and bind requires
 * all of them to be present.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView cha;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so only bind builds it, and only after every view was found.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView cha,
      @NonNull AppCompatImageView image, @NonNull RelativeLayout imageLayout,
      @NonNull BottomNavigationView navigation, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.cha = cha;
    this.image = image;
    this.imageLayout = imageLayout;
    this.navigation = navigation;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params; it is added by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the error names the missing view.
    int id;
    // Lookups run in field order and stop at the first miss, so only the first missing view is
    // named.
    missingId: {
      id = R.id.cha;
      AppCompatImageView cha = ViewBindings.findChildViewById(rootView, id);
      if (cha == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The id is image_layout while the field is imageLayout. An error names the id, e.g.
      // "com.app.blrjk21:id/image_layout".
      id = R.id.image_layout;
      // This is a separate RelativeLayout from the root. Both share a type, but only the root
      // comes back from getRoot.
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, cha, image, imageLayout, navigation,
          viewpager);
    }
    // Throws Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
