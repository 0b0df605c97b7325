/*
 * The typed view handle for the my_circle_empty layout, exposing two text views, attention and tv,
 * and no bindable variables. Each inflate overload without a component argument supplies
 * DataBindingUtil's default component and delegates to the one that calls
 * ViewDataBinding.inflateInternal with this layout id. bind wraps a view already inflated from the
 * same layout.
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

public abstract class MyCircleEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView attention;

  @NonNull
  public final TextView tv;

  /**
   * Both views are handed in already found in the tree; this constructor only stores them.
   */
  public MyCircleEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attention, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attention = attention;
    this.tv = tv;
  }

  @NonNull
  public static MyCircleEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCircleEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyCircleEmptyBinding>inflateInternal(inflater, R.layout.my_circle_empty, root, attachToRoot, component);
  }

  @NonNull
  public static MyCircleEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the view is never attached and its root layout params are not
   * resolved.
   */
  @Deprecated
  @NonNull
  public static MyCircleEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyCircleEmptyBinding>inflateInternal(inflater, R.layout.my_circle_empty, null, false, component);
  }

  public static MyCircleEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from my_circle_empty.
   */
  @Deprecated
  public static MyCircleEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyCircleEmptyBinding)bind(component, view, R.layout.my_circle_empty);
  }
}
