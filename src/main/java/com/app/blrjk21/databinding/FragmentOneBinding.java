/*
 * Holds typed references to the fragment_one views: a banner pager, a marquee view, text views, a
 * card, a nested LinearLayout and two lists, all under a LinearLayout root. inflate builds the
 * tree, optionally adds it to a parent, and passes it to bind. bind checks ten child ids in a
 * fixed order. It throws at the first absent one, or otherwise fills every final field through the
 * private constructor.
 */
package com.app.blrjk21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.blrjk21.R;
import com.google.android.material.card.MaterialCardView;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * View binding for fragment_one. Every field refers to a view in that layout, and bind requires all
 * of them to be present.
 */
public final class FragmentOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final MarqueeView gdtz;

  @NonNull
  public final AppCompatTextView huashuo;

  @NonNull
  public final MaterialCardView iconCard;

  /**
   * news is itself a LinearLayout inside the root; views nested inside it are still found by bind,
   * because the lookup searches the whole tree under the root, not only its direct children.
   */
  @NonNull
  public final LinearLayout news;

  /**
   * rv and rvNew are two distinct RecyclerViews found under the separate ids rv and rv_new.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvNew;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this constructor, after every lookup returned non-null, so all ten view fields
   * are set once and never null.
   */
  private FragmentOneBinding(@NonNull LinearLayout rootView, @NonNull BannerViewPager banner,
      @NonNull MarqueeView gdtz, @NonNull AppCompatTextView huashuo,
      @NonNull MaterialCardView iconCard, @NonNull LinearLayout news, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvNew, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.gdtz = gdtz;
    this.huashuo = huashuo;
    this.iconCard = iconCard;
    this.news = news;
    this.rv = rv;
    this.rvNew = rvNew;
    this.subtitle = subtitle;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, narrowed to LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so layout_
    // attributes on the root are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params; it is added by hand below.
    View root = inflater.inflate(R.layout.fragment_one, parent, false);
    // attachToParent true requires a non-null parent; the one-argument overload passes false and
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the error names the missing view.
    int id;
    missingId: {
      id = R.id.banner;
      // The generic result is cast to BannerViewPager on assignment, so a view with the banner id
      // but another class fails with ClassCastException, not with the missing-view error below.
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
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

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.news;
      LinearLayout news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The id rv_new maps to the field rvNew; the error message reports the id name.
      id = R.id.rv_new;
      RecyclerView rvNew = ViewBindings.findChildViewById(rootView, id);
      if (rvNew == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentOneBinding((LinearLayout) rootView, banner, gdtz, huashuo, iconCard, news,
          rv, rvNew, subtitle, text, title);
    }
    // For example, if only rv_new is absent, the six lookups before it succeed, id still holds
    // rv_new's id here, and the message names rv_new.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any instance is built, so a failed bind leaves nothing half filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
