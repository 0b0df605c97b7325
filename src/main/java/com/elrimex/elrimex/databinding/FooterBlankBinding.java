/*
 * Binding type for footer_blank, a layout with no named views and no variables, so it offers only
 * static factories that inflate the layout or wrap an existing view; callers reach the single view
 * through getRoot().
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

public abstract class FooterBlankBinding extends ViewDataBinding {
  /**
   * No view fields are passed since the layout exposes none, and FooterBlankBindingImpl passes
   * zero observed fields.
   */
  public FooterBlankBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FooterBlankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root comes back detached.
    return ViewDataBinding.<FooterBlankBinding>inflateInternal(inflater, R.layout.footer_blank, null, false, component);
  }

  @Deprecated
  public static FooterBlankBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for footer_blank, and the cast gives it
    // this type.
    return (FooterBlankBinding)bind(component, view, R.layout.footer_blank);
  }

  @Deprecated
  @NonNull
  public static FooterBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FooterBlankBinding>inflateInternal(inflater, R.layout.footer_blank, root, attachToRoot, component);
  }

  @NonNull
  public static FooterBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FooterBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
