/*
 * Declares the typed holder for the search_business_item layout: ten views fixed at construction
 * and three bindable variables, entity, modelView and activity, whose setters are left to a
 * subclass. In the shown SearchBusinessItemBindingImpl only entity drives view updates; the other
 * two are just stored. The static bind and inflate helpers produce the binding for that layout,
 * using DataBindingUtil's default component when none is given.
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
import com.elrimex.elrimex.adapter.SearchBusinessAdapter;
import com.elrimex.elrimex.model.ShopListBean;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;

public abstract class SearchBusinessItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView adds;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView posts;

  @NonNull
  public final ImageView shape;

  /**
   * Written by the subclass's setEntity; read back by getEntity and by executeBindings in
   * SearchBusinessItemBindingImpl.
   */
  @Bindable
  public ShopListBean entity;

  /**
   * Kept for callers through getModelView; SearchBusinessItemBindingImpl's executeBindings never
   * reads it.
   */
  @Bindable
  public SearchBusinessAdapter modelView;

  @Bindable
  public Activity activity;

  /**
   * Views must arrive in this parameter order, which is alphabetical by view id.
   * SearchBusinessItemBindingImpl fills it from its bindings array by index, for example address
   * from slot 7 and shape from slot 10; swapping two TextViews would bind the wrong view without
   * any cast error.
   */
  public SearchBusinessItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, ImageView addressIcon, TextView adds,
      RoundedImageView avatar, View divider2, TextView name, TextView phone, ImageView phoneIcon,
      TextView posts, ImageView shape) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressIcon = addressIcon;
    this.adds = adds;
    this.avatar = avatar;
    this.divider2 = divider2;
    this.name = name;
    this.phone = phone;
    this.phoneIcon = phoneIcon;
    this.posts = posts;
    this.shape = shape;
  }

  /**
   * Abstract so the subclass can flag the entity as dirty and request a rebind when it is set.
   */
  public abstract void setEntity(@Nullable ShopListBean entity);

  @Nullable
  public ShopListBean getEntity() {
    return entity;
  }

  public abstract void setModelView(@Nullable SearchBusinessAdapter modelView);

  @Nullable
  public SearchBusinessAdapter getModelView() {
    return modelView;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return activity;
  }

  /**
   * Wraps an already-inflated view using the default component.
   */
  public static SearchBusinessItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchBusinessItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchBusinessItemBinding)bind(component, view, R.layout.search_business_item);
  }

  @NonNull
  public static SearchBusinessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchBusinessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchBusinessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates search_business_item into root when attachToRoot is true; otherwise root only
    // supplies layout params.
    return (SearchBusinessItemBinding)inflateInternal(inflater, R.layout.search_business_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchBusinessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SearchBusinessItemBinding)inflateInternal(inflater, R.layout.search_business_item, null, false, component);
  }
}
