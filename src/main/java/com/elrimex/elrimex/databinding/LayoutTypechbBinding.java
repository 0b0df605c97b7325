/*
 * Abstract binding for layout_typechb that exposes a TagFlowLayout and two TextViews as final
 * fields and declares no bindable variables. The static inflate and bind methods all pass
 * R.layout.layout_typechb to ViewDataBinding, with the default DataBindingComponent or one given
 * by the caller, and the concrete subclass does the view mapping.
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
import com.elrimex.elrimex.view.flowlayout.TagFlowLayout;

public abstract class LayoutTypechbBinding extends ViewDataBinding {
  @NonNull
  public final TagFlowLayout tflTypechb;

  @NonNull
  public final TextView tvTypechb;

  @NonNull
  public final TextView tvTypechbRequired;

  /**
   * The three views are passed in already resolved from the inflated layout.
   */
  public LayoutTypechbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagFlowLayout tflTypechb, TextView tvTypechb, TextView tvTypechbRequired) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tflTypechb = tflTypechb;
    this.tvTypechb = tvTypechb;
    this.tvTypechbRequired = tvTypechbRequired;
  }

  @NonNull
  public static LayoutTypechbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTypechbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTypechbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_typechb, attaching it to the parent only when attachToRoot
    // is true.
    return ViewDataBinding.<LayoutTypechbBinding>inflateInternal(inflater, R.layout.layout_typechb, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTypechbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<LayoutTypechbBinding>inflateInternal(inflater, R.layout.layout_typechb, null, false, component);
  }

  public static LayoutTypechbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTypechbBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from layout_typechb; the cast assumes that layout.
    return (LayoutTypechbBinding)bind(component, view, R.layout.layout_typechb);
  }
}
