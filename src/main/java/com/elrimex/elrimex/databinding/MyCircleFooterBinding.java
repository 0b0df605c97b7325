/*
 * The typed handle for the my_circle_footer layout, which exposes no views and no variables, so it
 * only carries the inflated root through the ViewDataBinding base. Inflate overloads fill in the
 * default binding component when none is given and pass this layout's id to
 * ViewDataBinding.inflateInternal. bind wraps a view already inflated from the same layout.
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

public abstract class MyCircleFooterBinding extends ViewDataBinding {
  /**
   * There are no view fields to store, so the constructor only forwards to the base, and the root
   * is reached through getRoot.
   */
  public MyCircleFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MyCircleFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the parent with attachToRoot false when a list adapter will add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCircleFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyCircleFooterBinding>inflateInternal(inflater, R.layout.my_circle_footer, root, attachToRoot, component);
  }

  @NonNull
  public static MyCircleFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCircleFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyCircleFooterBinding>inflateInternal(inflater, R.layout.my_circle_footer, null, false, component);
  }

  public static MyCircleFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCircleFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyCircleFooterBinding)bind(component, view, R.layout.my_circle_footer);
  }
}
