/*
 * Binds the fragment_favorites_app layout, whose RelativeLayout root holds the two views kept in
 * the fields below. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * both views by id and only then calls the private constructor, so neither field is ever null on
 * an instance.
 */
package com.app.blrjk21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.blrjk21.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Clase generada por View Binding que proporciona acceso a las vistas del layout fragment_favorites_app.xml
 */
public final class FragmentFavoritesAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentFavoritesAppBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here and done by hand below; a true attachToParent with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_favorites_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesAppBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the id whose lookup failed, and the code after the block turns
    // it into the exception message.
    missingId: {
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

      // Throws ClassCastException if the inflated root is not a RelativeLayout, even though both
      // lookups succeeded.
      return new FragmentFavoritesAppBinding((RelativeLayout) rootView, rv, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
