/*
 * Exposes gonggao, a nested LouCircleAnnouncementLayoutBinding for a layout included in
 * R.layout.home_focus_top_layout, so callers reach the included views through that binding's own
 * fields. Instances come from inflate, which creates the tree, or from bind, which wraps an
 * existing one. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Views of R.layout.home_focus_top_layout.
 */
public abstract class HomeFocusTopLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the views of the included layout are reached through this
   * binding's own fields.
   */
  @NonNull
  public final com.elrimex.elrimex.databinding.LouCircleAnnouncementLayoutBinding gonggao;

  /**
   * _localFieldCount sizes the base class's table of observed fields for this binding.
   */
  protected HomeFocusTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.elrimex.elrimex.databinding.LouCircleAnnouncementLayoutBinding gonggao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gonggao = gonggao;
  }

  @NonNull
  public static HomeFocusTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFocusTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFocusTopLayoutBinding>inflateInternal(inflater, R.layout.home_focus_top_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFocusTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFocusTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the layout_ params of the layout's root element
    // are dropped.
    return ViewDataBinding.<HomeFocusTopLayoutBinding>inflateInternal(inflater, R.layout.home_focus_top_layout, null, false, component);
  }

  public static HomeFocusTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFocusTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from home_focus_top_layout.
    return (HomeFocusTopLayoutBinding)bind(component, view, R.layout.home_focus_top_layout);
  }
}
