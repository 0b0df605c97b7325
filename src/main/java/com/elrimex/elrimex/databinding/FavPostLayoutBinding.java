/*
 * Declares the binding for the fav_post_layout layout, exposing a VerticalSwipeRefreshLayout, a
 * RecyclerView, a RelativeLayout myNoFav and an ImageView myFavthreadRefresh, with no bindable
 * variables. Callers reach these views through the public fields after creating an instance with
 * inflate, or with bind on an existing root. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

public abstract class FavPostLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView myFavthreadRefresh;

  @NonNull
  public final RelativeLayout myNoFav;

  @NonNull
  public final VerticalSwipeRefreshLayout pullrefreshView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The views arrive already located by the implementation's id table and are stored as given.
   */
  public FavPostLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView myFavthreadRefresh, RelativeLayout myNoFav,
      VerticalSwipeRefreshLayout pullrefreshView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myFavthreadRefresh = myFavthreadRefresh;
    this.myNoFav = myNoFav;
    this.pullrefreshView = pullrefreshView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FavPostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, leaving placement of the returned root to the
   * caller.
   */
  @NonNull
  public static FavPostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflateInternal calls pass R.layout.fav_post_layout, so the result is a binding for that
   * layout only.
   */
  @NonNull
  @Deprecated
  public static FavPostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavPostLayoutBinding>inflateInternal(inflater, R.layout.fav_post_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FavPostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FavPostLayoutBinding>inflateInternal(inflater, R.layout.fav_post_layout, null, false, component);
  }

  public static FavPostLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of a fav_post_layout layout.
   */
  @Deprecated
  public static FavPostLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FavPostLayoutBinding)bind(component, view, R.layout.fav_post_layout);
  }
}
