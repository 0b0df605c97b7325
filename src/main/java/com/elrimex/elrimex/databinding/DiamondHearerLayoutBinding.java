/*
 * Exposes the two text views of the diamond header layout, diamondIntro and totalNum, and static
 * factories that inflate that layout or bind an existing view to it. Each factory routes to
 * ViewDataBinding, which produces the concrete binding and returns it typed as this class.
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
 * Views of R.layout.diamond_hearer_layout.
 */
public abstract class DiamondHearerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView diamondIntro;

  @NonNull
  public final android.widget.TextView totalNum;

  /**
   * Stores both views as given; the concrete subclass supplies them from its mapped view array.
   */
  protected DiamondHearerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView diamondIntro,
      android.widget.TextView totalNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diamondIntro = diamondIntro;
    this.totalNum = totalNum;
  }

  @NonNull
  public static DiamondHearerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument inflate, but with an explicit binding component rather than the
   * default one.
   */
  @NonNull
  @Deprecated
  public static DiamondHearerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiamondHearerLayoutBinding>inflateInternal(inflater, R.layout.diamond_hearer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DiamondHearerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiamondHearerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DiamondHearerLayoutBinding>inflateInternal(inflater, R.layout.diamond_hearer_layout, null, false, component);
  }

  public static DiamondHearerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Asks the base class to bind view as this layout and casts the result to this type.
   */
  @Deprecated
  public static DiamondHearerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiamondHearerLayoutBinding)bind(component, view, R.layout.diamond_hearer_layout);
  }
}
