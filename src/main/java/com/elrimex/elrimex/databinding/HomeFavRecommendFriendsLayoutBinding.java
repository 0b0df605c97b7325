/*
 * Provides the entry points for binding R.layout.home_fav_recommend_friends_layout. The binding
 * exposes no child views; the root is available only through the base class. inflate creates the
 * view tree, and bind wraps a tree that already exists. Each overload without a component uses
 * DataBindingUtil.getDefaultComponent() and ends in a ViewDataBinding call that takes the layout
 * id.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

/**
 * Views of R.layout.home_fav_recommend_friends_layout.
 */
public abstract class HomeFavRecommendFriendsLayoutBinding extends ViewDataBinding {
  /**
   * Only the base-class state is set up; there are no view fields to assign.
   */
  protected HomeFavRecommendFriendsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeFavRecommendFriendsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFavRecommendFriendsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFavRecommendFriendsLayoutBinding>inflateInternal(inflater, R.layout.home_fav_recommend_friends_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFavRecommendFriendsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFavRecommendFriendsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeFavRecommendFriendsLayoutBinding>inflateInternal(inflater, R.layout.home_fav_recommend_friends_layout, null, false, component);
  }

  /**
   * The view must come from this layout, because the result is cast to this type.
   */
  public static HomeFavRecommendFriendsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFavRecommendFriendsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFavRecommendFriendsLayoutBinding)bind(component, view, R.layout.home_fav_recommend_friends_layout);
  }
}
