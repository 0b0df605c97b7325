/*
 * Declares the binding type for the home_slide_menu layout and exposes its image and name views as
 * public final fields. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.home_slide_menu. The overloads without a component argument pass DataBindingUtil's
 * default component, so callers normally use those.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class HomeSlideMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  /**
   * Only stores view references that the caller has already looked up. The local field count tells
   * the base class how many observable slots to track.
   */
  public HomeSlideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.name = name;
  }

  @NonNull
  public static HomeSlideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeSlideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeSlideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSlideMenuBinding>inflateInternal(inflater, R.layout.home_slide_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeSlideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeSlideMenuBinding>inflateInternal(inflater, R.layout.home_slide_menu, null, false, component);
  }

  public static HomeSlideMenuBinding bind(@NonNull View view) {
    // Binds an existing view that must be the root of a home_slide_menu inflation, for example one
    // inflated without data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSlideMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeSlideMenuBinding)bind(component, view, R.layout.home_slide_menu);
  }
}
