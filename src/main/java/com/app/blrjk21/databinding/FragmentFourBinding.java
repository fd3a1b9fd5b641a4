/*
 * Binds the fragment_four layout, whose CoordinatorLayout root holds thirty-two descendant views
 * exposed as final fields. Both inflate overloads build the tree and hand its root to bind, which
 * resolves every id in turn. bind calls the private constructor only once all ids have been found,
 * so every field of an instance is non-null. Lookups and fields follow the alphabetical order of
 * the id names, and ids with underscores, such as four_content, become camelCase fields such as
 * fourContent.
 */
package com.app.blrjk21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.blrjk21.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Clase generada por View Binding que proporciona acceso a las vistas del layout fragment_four.xml
 */
public final class FragmentFourBinding implements ViewBinding {
  /**
   * The root is the CoordinatorLayout that bind receives; getRoot returns it with that narrower
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Its id is the only one written in camelCase, so it maps to the field name unchanged.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final AppCompatTextView content;

  /**
   * Bound from R.id.four_content; four_img and four_name map to the next two fields the same way.
   */
  @NonNull
  public final AppCompatTextView fourContent;

  @NonNull
  public final AppCompatImageView fourImg;

  @NonNull
  public final AppCompatTextView fourName;

  @NonNull
  public final LinearLayout fx;

  /**
   * icon, icon_card and icons are three separate ids of different view types (image view, card,
   * LinearLayout), so they are not interchangeable.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final LinearLayout icons;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final MaterialCardView imgCard;

  /**
   * The four item cards are declared in the alphabetical order of their ids, four, one, three,
   * two, not in numeric order; the constructor and bind keep that same order.
   */
  @NonNull
  public final MaterialCardView itemFour;

  @NonNull
  public final MaterialCardView itemOne;

  @NonNull
  public final MaterialCardView itemThree;

  @NonNull
  public final MaterialCardView itemTwo;

  @NonNull
  public final LinearLayout mms;

  @NonNull
  public final AppCompatTextView name;

  /**
   * The one_, two_, three_ and four_ groups each bind a content text view, an image view and a
   * name text view. Only the ids tie a group together; bind checks no parent relation between
   * them.
   */
  @NonNull
  public final AppCompatTextView oneContent;

  @NonNull
  public final AppCompatImageView oneImg;

  @NonNull
  public final AppCompatTextView oneName;

  @NonNull
  public final LinearLayout sc;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView threeContent;

  @NonNull
  public final AppCompatImageView threeImg;

  @NonNull
  public final AppCompatTextView threeName;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView twoContent;

  @NonNull
  public final AppCompatImageView twoImg;

  @NonNull
  public final AppCompatTextView twoName;

  @NonNull
  public final LinearLayout xz;

  /**
   * Parameters follow the order of the lookups in bind. Neighbouring parameters often share a
   * type, so swapping two arguments of the same type would still compile and silently bind the
   * wrong views.
   */
  private FragmentFourBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout bottom,
      @NonNull AppCompatTextView content, @NonNull AppCompatTextView fourContent,
      @NonNull AppCompatImageView fourImg, @NonNull AppCompatTextView fourName,
      @NonNull LinearLayout fx, @NonNull AppCompatImageView icon,
      @NonNull MaterialCardView iconCard, @NonNull LinearLayout icons,
      @NonNull AppCompatImageView img, @NonNull MaterialCardView imgCard,
      @NonNull MaterialCardView itemFour, @NonNull MaterialCardView itemOne,
      @NonNull MaterialCardView itemThree, @NonNull MaterialCardView itemTwo,
      @NonNull LinearLayout mms, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView oneContent, @NonNull AppCompatImageView oneImg,
      @NonNull AppCompatTextView oneName, @NonNull LinearLayout sc,
      @NonNull AppCompatTextView size, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView threeContent, @NonNull AppCompatImageView threeImg,
      @NonNull AppCompatTextView threeName, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView twoContent, @NonNull AppCompatImageView twoImg,
      @NonNull AppCompatTextView twoName, @NonNull LinearLayout xz) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottom = bottom;
    this.content = content;
    this.fourContent = fourContent;
    this.fourImg = fourImg;
    this.fourName = fourName;
    this.fx = fx;
    this.icon = icon;
    this.iconCard = iconCard;
    this.icons = icons;
    this.img = img;
    this.imgCard = imgCard;
    this.itemFour = itemFour;
    this.itemOne = itemOne;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
    this.mms = mms;
    this.name = name;
    this.oneContent = oneContent;
    this.oneImg = oneImg;
    this.oneName = oneName;
    this.sc = sc;
    this.size = size;
    this.subtitle = subtitle;
    this.threeContent = threeContent;
    this.threeImg = threeImg;
    this.threeName = threeName;
    this.title = title;
    this.twoContent = twoContent;
    this.twoImg = twoImg;
    this.twoName = twoName;
    this.xz = xz;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater generate layout params for that container
    // and leaves the attach decision to the check below. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFourBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a lookup returns null and the block is left,
    // id names exactly that view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Each lookup searches the descendants of rootView and returns null when nothing has that
      // id. Assigning the result to a typed local throws ClassCastException if the view found is
      // of another class.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.four_content;
      AppCompatTextView fourContent = ViewBindings.findChildViewById(rootView, id);
      if (fourContent == null) {
        break missingId;
      }

      id = R.id.four_img;
      AppCompatImageView fourImg = ViewBindings.findChildViewById(rootView, id);
      if (fourImg == null) {
        break missingId;
      }

      id = R.id.four_name;
      AppCompatTextView fourName = ViewBindings.findChildViewById(rootView, id);
      if (fourName == null) {
        break missingId;
      }

      id = R.id.fx;
      LinearLayout fx = ViewBindings.findChildViewById(rootView, id);
      if (fx == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.icons;
      LinearLayout icons = ViewBindings.findChildViewById(rootView, id);
      if (icons == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_card;
      MaterialCardView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      // Lookups follow the alphabetical id order, so the item cards are checked four, one, three,
      // two; with several views missing, the earliest in this order is the one reported.
      id = R.id.item_four;
      MaterialCardView itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }

      id = R.id.item_one;
      MaterialCardView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_three;
      MaterialCardView itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.item_two;
      MaterialCardView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.mms;
      LinearLayout mms = ViewBindings.findChildViewById(rootView, id);
      if (mms == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // From here the one_ group is resolved, and later the three_ and two_ groups, again ordered
      // by id name rather than number.
      id = R.id.one_content;
      AppCompatTextView oneContent = ViewBindings.findChildViewById(rootView, id);
      if (oneContent == null) {
        break missingId;
      }

      id = R.id.one_img;
      AppCompatImageView oneImg = ViewBindings.findChildViewById(rootView, id);
      if (oneImg == null) {
        break missingId;
      }

      id = R.id.one_name;
      AppCompatTextView oneName = ViewBindings.findChildViewById(rootView, id);
      if (oneName == null) {
        break missingId;
      }

      id = R.id.sc;
      LinearLayout sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.three_content;
      AppCompatTextView threeContent = ViewBindings.findChildViewById(rootView, id);
      if (threeContent == null) {
        break missingId;
      }

      id = R.id.three_img;
      AppCompatImageView threeImg = ViewBindings.findChildViewById(rootView, id);
      if (threeImg == null) {
        break missingId;
      }

      id = R.id.three_name;
      AppCompatTextView threeName = ViewBindings.findChildViewById(rootView, id);
      if (threeName == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last group before xz; a missing two_ view is reported only if every earlier id
      // was found.
      id = R.id.two_content;
      AppCompatTextView twoContent = ViewBindings.findChildViewById(rootView, id);
      if (twoContent == null) {
        break missingId;
      }

      id = R.id.two_img;
      AppCompatImageView twoImg = ViewBindings.findChildViewById(rootView, id);
      if (twoImg == null) {
        break missingId;
      }

      id = R.id.two_name;
      AppCompatTextView twoName = ViewBindings.findChildViewById(rootView, id);
      if (twoName == null) {
        break missingId;
      }

      id = R.id.xz;
      LinearLayout xz = ViewBindings.findChildViewById(rootView, id);
      if (xz == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast throws ClassCastException if
      // the root passed in is not a CoordinatorLayout, even after every lookup has succeeded.
      return new FragmentFourBinding((CoordinatorLayout) rootView, appBarLayout, bottom, content,
          fourContent, fourImg, fourName, fx, icon, iconCard, icons, img, imgCard, itemFour,
          itemOne, itemThree, itemTwo, mms, name, oneContent, oneImg, oneName, sc, size, subtitle,
          threeContent, threeImg, threeName, title, twoContent, twoImg, twoName, xz);
    }
    // Only a break reaches this point; getResourceName gives the id as package:type/entry, which
    // is appended to a fixed prefix for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so bind on a tree missing any of the thirty-two views fails
    // here instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
