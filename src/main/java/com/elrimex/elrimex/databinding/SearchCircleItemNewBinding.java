/*
 * Declares the typed holder for the search_circle_item_new layout: seven views fixed at
 * construction and three bindable variables, mEntity, mModelView and mActivity, whose setters are
 * left to a subclass. The getters return the stored fields directly. The static bind and inflate
 * helpers produce the binding for that layout, using DataBindingUtil's default component when none
 * is given.
 */
package com.elrimex.elrimex.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SearchCircleAdapter;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;

public abstract class SearchCircleItemNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView adds;

  @NonNull
  public final TextView atten;

  @NonNull
  public final ImageView authentication;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView posts;

  /**
   * Holds the CircleBBsItemResponseData shown in the row; only a subclass's setEntity writes it.
   */
  @Bindable
  public CircleBBsItemResponseData mEntity;

  @Bindable
  public SearchCircleAdapter mModelView;

  @Bindable
  public Activity mActivity;

  /**
   * Views must be passed in this order, which is alphabetical by view id; swapping two TextViews
   * would bind the wrong view without any cast error.
   */
  public SearchCircleItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adds, TextView atten, ImageView authentication, RoundedImageView avatar, View divider,
      TextView name, TextView posts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adds = adds;
    this.atten = atten;
    this.authentication = authentication;
    this.avatar = avatar;
    this.divider = divider;
    this.name = name;
    this.posts = posts;
  }

  /**
   * The subclass decides whether setting it also schedules a rebind. In
   * SearchBusinessItemBindingImpl, the counterpart setEntity does, while setModelView does not.
   */
  public abstract void setEntity(@Nullable CircleBBsItemResponseData entity);

  @Nullable
  public CircleBBsItemResponseData getEntity() {
    return mEntity;
  }

  public abstract void setModelView(@Nullable SearchCircleAdapter modelView);

  @Nullable
  public SearchCircleAdapter getModelView() {
    return mModelView;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  /**
   * Wraps an already-inflated view using the default component.
   */
  public static SearchCircleItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCircleItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the layout resolves to this binding type.
    return (SearchCircleItemNewBinding)bind(component, view, R.layout.search_circle_item_new);
  }

  @NonNull
  public static SearchCircleItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchCircleItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchCircleItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates search_circle_item_new into root when attachToRoot is true; otherwise root only
    // supplies layout params.
    return (SearchCircleItemNewBinding)inflateInternal(inflater, R.layout.search_circle_item_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchCircleItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no container layout params.
    return (SearchCircleItemNewBinding)inflateInternal(inflater, R.layout.search_circle_item_new, null, false, component);
  }
}
