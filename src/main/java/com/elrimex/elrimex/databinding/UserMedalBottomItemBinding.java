/*
 * Typed binding for the user_medal_bottom_item layout, which exposes no views as fields. Each
 * inflate overload without a component passes DataBindingUtil's default component to the matching
 * overload that takes one. Those overloads hand this layout id to ViewDataBinding.inflateInternal.
 * bind does the same for a view that is already inflated and casts the binding it gets back.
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
 * Views of R.layout.user_medal_bottom_item.
 */
public abstract class UserMedalBottomItemBinding extends ViewDataBinding {
  /**
   * The subclass passes how many observable local fields it tracks; UserMedalBottomItemBindingImpl
   * passes 0 because the layout has no variables.
   */
  protected UserMedalBottomItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UserMedalBottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserMedalBottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserMedalBottomItemBinding>inflateInternal(inflater, R.layout.user_medal_bottom_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserMedalBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserMedalBottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The inflater gets no parent and no attach, so the root's layout_* attributes are not applied
    // and the caller must add the view itself.
    return ViewDataBinding.<UserMedalBottomItemBinding>inflateInternal(inflater, R.layout.user_medal_bottom_item, null, false, component);
  }

  public static UserMedalBottomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserMedalBottomItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for the binding of this layout id on the given view and narrows it to
    // this type.
    return (UserMedalBottomItemBinding)bind(component, view, R.layout.user_medal_bottom_item);
  }
}
