/*
 * Declares the typed view holder for zuan_end_layout, exposing the choiceEnd text view and the
 * choiceLeft and choiceRight image views. It has no bindable variables, so callers use it only to
 * reach these three views. The inflate and bind overloads all delegate to ViewDataBinding with
 * R.layout.zuan_end_layout, and the overloads without a component use the default binding
 * component.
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

public abstract class ZuanEndLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView choiceEnd;

  @NonNull
  public final ImageView choiceLeft;

  @NonNull
  public final ImageView choiceRight;

  /**
   * The three views arrive from the subclass's binding array in this order; the root and local
   * field count pass straight to the base class.
   */
  public ZuanEndLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView choiceEnd, ImageView choiceLeft, ImageView choiceRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choiceEnd = choiceEnd;
    this.choiceLeft = choiceLeft;
    this.choiceRight = choiceRight;
  }

  @NonNull
  public static ZuanEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZuanEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZuanEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the caller's parent and attach choice to the base class, which creates the concrete
    // binding for this layout.
    return ViewDataBinding.<ZuanEndLayoutBinding>inflateInternal(inflater, R.layout.zuan_end_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ZuanEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the root detached.
    return ViewDataBinding.<ZuanEndLayoutBinding>inflateInternal(inflater, R.layout.zuan_end_layout, null, false, component);
  }

  public static ZuanEndLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZuanEndLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ZuanEndLayoutBinding)bind(component, view, R.layout.zuan_end_layout);
  }
}
