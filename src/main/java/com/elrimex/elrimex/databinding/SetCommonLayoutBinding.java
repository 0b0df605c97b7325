/*
 * Holds references to the views of the set_common_layout layout: a TitleBar, two ToggleButtons and
 * three RelativeLayout rows. It declares no bindable variables, so callers use it only to reach
 * these views. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the set_common_layout id. DataBindingUtil.getDefaultComponent() fills
 * in when no component is passed.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;

public abstract class SetCommonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cache;

  @NonNull
  public final RelativeLayout clipBoard;

  /**
   * The concrete binding sets this row's visibility from ElderSetting, so a visibility changed in
   * code can be undone by the next full rebind.
   */
  @NonNull
  public final RelativeLayout size;

  @NonNull
  public final ToggleButton tgAdv;

  @NonNull
  public final ToggleButton tgMobile;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameter order is cache, clipBoard, size, tgAdv, tgMobile, titleBar. The subclass passes its
   * binding slots in exactly this order, so reordering the parameters breaks the casts.
   */
  public SetCommonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cache, RelativeLayout clipBoard, RelativeLayout size, ToggleButton tgAdv,
      ToggleButton tgMobile, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cache = cache;
    this.clipBoard = clipBoard;
    this.size = size;
    this.tgAdv = tgAdv;
    this.tgMobile = tgMobile;
    this.titleBar = titleBar;
  }

  @NonNull
  public static SetCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through; the layout id determines which concrete
    // binding inflateInternal returns.
    return ViewDataBinding.<SetCommonLayoutBinding>inflateInternal(inflater, R.layout.set_common_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SetCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller adds getRoot() to a parent afterwards.
    return ViewDataBinding.<SetCommonLayoutBinding>inflateInternal(inflater, R.layout.set_common_layout, null, false, component);
  }

  public static SetCommonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetCommonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated set_common_layout, otherwise the cast to this type
    // does not hold.
    return (SetCommonLayoutBinding)ViewDataBinding.bind(component, view, R.layout.set_common_layout);
  }
}
