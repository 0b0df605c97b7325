/*
 * Declares the binding type for home_slide_menu_head, exposing a divider-like View named line and
 * a name TextView. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.home_slide_menu_head. The overloads that
 * omit the component supply DataBindingUtil.getDefaultComponent().
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class HomeSlideMenuHeadBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  /**
   * The view arguments are stored unchanged. A subclass passes them in the order it resolved them
   * from the inflated layout.
   */
  public HomeSlideMenuHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.name = name;
  }

  @NonNull
  public static HomeSlideMenuHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeSlideMenuHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater semantics: root may be null, and attachToRoot decides whether the
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeSlideMenuHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSlideMenuHeadBinding>inflateInternal(inflater, R.layout.home_slide_menu_head, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeSlideMenuHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeSlideMenuHeadBinding>inflateInternal(inflater, R.layout.home_slide_menu_head, null, false, component);
  }

  public static HomeSlideMenuHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSlideMenuHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the concrete binding generated for this layout id.
    return (HomeSlideMenuHeadBinding)bind(component, view, R.layout.home_slide_menu_head);
  }
}
