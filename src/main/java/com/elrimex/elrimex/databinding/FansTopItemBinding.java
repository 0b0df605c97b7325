/*
 * Declares the binding for the fans_top_item layout, exposing its ImageView img and
 * ConstraintLayout view and no bindable variables. The static inflate methods build the layout for
 * this binding, and bind attaches to an already inflated root. The overloads without a component
 * use DataBindingUtil's default component.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class FansTopItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout view;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
   * fields from it.
   */
  public FansTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, ConstraintLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.view = view;
  }

  @NonNull
  public static FansTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached and without a parent, so the caller adds the returned root to its own
   * container.
   */
  @NonNull
  public static FansTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FansTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FansTopItemBinding>inflateInternal(inflater, R.layout.fans_top_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FansTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FansTopItemBinding>inflateInternal(inflater, R.layout.fans_top_item, null, false, component);
  }

  public static FansTopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of a fans_top_item layout.
   */
  @Deprecated
  public static FansTopItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FansTopItemBinding)bind(component, view, R.layout.fans_top_item);
  }
}
