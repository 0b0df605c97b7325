/*
 * Exposes an item layout's avatar ImageView and memberName TextView as final fields and offers
 * static inflate and bind factories for R.layout.user_blocklist_item. Every factory ends in
 * inflateInternal or the superclass bind. Those without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
 * Views of R.layout.user_blocklist_item.
 */
public abstract class UserBlocklistItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView avatar;

  @NonNull
  public final android.widget.TextView memberName;

  /**
   * Fields are assigned after the superclass constructor returns, so they are null while that
   * constructor runs.
   */
  protected UserBlocklistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView avatar,
      android.widget.TextView memberName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.memberName = memberName;
  }

  @NonNull
  public static UserBlocklistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserBlocklistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout parameters are applied to the item's root view even if
    // attachToRoot is false.
    return ViewDataBinding.<UserBlocklistItemBinding>inflateInternal(inflater, R.layout.user_blocklist_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserBlocklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserBlocklistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserBlocklistItemBinding>inflateInternal(inflater, R.layout.user_blocklist_item, null, false, component);
  }

  public static UserBlocklistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserBlocklistItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library returns for this view and layout id to this type.
    return (UserBlocklistItemBinding)bind(component, view, R.layout.user_blocklist_item);
  }
}
