/*
 * Binding for fragment_fav_parent that exposes an AppMagicIndicator and a ViewPager2 as final
 * fields. The inflate overloads create the view tree from R.layout.fragment_fav_parent through
 * ViewDataBinding.inflateInternal, while bind wraps an existing tree. Variants without a component
 * supply DataBindingUtil.getDefaultComponent(). The root view has no field here, so callers reach
 * it through getRoot().
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elrimex.elrimex.view.magicindicator.AppMagicIndicator;

public abstract class FragmentFavParentBinding extends ViewDataBinding {
  @NonNull
  public final AppMagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Both views arrive already found, and the subclass relies on passing them in the order
   * magicIndicator, viewpager.
   */
  public FragmentFavParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppMagicIndicator magicIndicator, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentFavParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFavParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout params, and the caller must add the
    // returned root view to a parent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFavParentBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.fragment_fav_parent, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFavParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFavParentBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.fragment_fav_parent, null, false, component);
  }

  public static FragmentFavParentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavParentBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_fav_parent, since the binding is resolved by
    // that layout id.
    return (FragmentFavParentBinding)bind(component, view, com.elrimex.elrimex.R.layout.fragment_fav_parent);
  }
}
