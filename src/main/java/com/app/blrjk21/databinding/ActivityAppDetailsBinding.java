/*
 * Holds typed references to the views of the app details screen, found once by id so callers use
 * fields instead of repeated lookups. inflate builds the layout, can add it to a parent, and hands
 * the root to bind. bind finds each required child in a fixed order and either returns a binding
 * or throws an exception naming the first id it could not find. The root itself must be a
 * RelativeLayout.
 */
package com.app.blrjk21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.blrjk21.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAppDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the other fields are views under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView back;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final MaterialButton download;

  @NonNull
  public final MaterialCardView fx;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView iconSc;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialCardView imageLayout;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final AppCompatImageView infoImage;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final MaterialCardView sc;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityAppDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView back, @NonNull LinearLayout bottomLayout,
      @NonNull AppCompatTextView content, @NonNull MaterialButton download,
      @NonNull MaterialCardView fx, @NonNull LinearLayout headerLayout,
      @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView iconSc,
      @NonNull AppCompatImageView image, @NonNull MaterialCardView imageLayout,
      @NonNull AppCompatTextView info, @NonNull AppCompatImageView infoImage,
      @NonNull AppCompatTextView name, @NonNull MaterialCardView sc, @NonNull AppCompatTextView size,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.content = content;
    this.download = download;
    this.fx = fx;
    this.headerLayout = headerLayout;
    this.iconCard = iconCard;
    this.iconSc = iconSc;
    this.image = image;
    this.imageLayout = imageLayout;
    this.info = info;
    this.infoImage = infoImage;
    this.name = name;
    this.sc = sc;
    this.size = size;
    this.webview = webview;
  }

  /**
   * Implements ViewBinding; callers use it to attach the whole layout, for example as an
   * activity's content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters declared on the root element are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand below, so the same root goes to
    // bind either way. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_app_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still names the view that was
    // missing.
    int id;
    // Leaving this labelled block by break skips the constructor and goes straight to the
    // exception below; the block can't fall off its end because it ends in a return.
    missingId: {
      id = R.id.back;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has this id.
      MaterialCardView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.download;
      MaterialButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.fx;
      MaterialCardView fx = ViewBindings.findChildViewById(rootView, id);
      if (fx == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.icon_sc;
      AppCompatImageView iconSc = ViewBindings.findChildViewById(rootView, id);
      if (iconSc == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_layout;
      MaterialCardView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_image;
      AppCompatImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sc;
      MaterialCardView sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // Lookups run in this order, so if both sc and webview were absent, the message names sc,
      // since it is checked first.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityAppDetailsBinding((RelativeLayout) rootView, back, bottomLayout, content,
          download, fx, headerLayout, iconCard, iconSc, image, imageLayout, info, infoImage, name,
          sc, size, webview);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // is readable; for example, a missing webview gives a name ending in id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
