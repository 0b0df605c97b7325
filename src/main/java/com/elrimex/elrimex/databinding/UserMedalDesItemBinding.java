/*
 * Typed binding for user_medal_des_item that exposes its des TextView. Each inflate overload
 * without a component supplies DataBindingUtil's default component and delegates to the overload
 * that takes one. That overload inflates this layout through ViewDataBinding.inflateInternal. bind
 * wraps an already inflated view of this layout the same way and casts the result.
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
 * Views of R.layout.user_medal_des_item.
 */
public abstract class UserMedalDesItemBinding extends ViewDataBinding {
  /**
   * The TextView with id des; the subclass constructor takes it from the array of mapped views.
   */
  @NonNull
  public final android.widget.TextView des;

  protected UserMedalDesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView des) {
    super(_bindingComponent, _root, _localFieldCount);
    this.des = des;
  }

  @NonNull
  public static UserMedalDesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserMedalDesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // the layout params.
    return ViewDataBinding.<UserMedalDesItemBinding>inflateInternal(inflater, R.layout.user_medal_des_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserMedalDesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserMedalDesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root's layout_* attributes are dropped, and the caller adds the view
    // itself.
    return ViewDataBinding.<UserMedalDesItemBinding>inflateInternal(inflater, R.layout.user_medal_des_item, null, false, component);
  }

  public static UserMedalDesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserMedalDesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the view and narrows it to
    // UserMedalDesItemBinding.
    return (UserMedalDesItemBinding)bind(component, view, R.layout.user_medal_des_item);
  }
}
