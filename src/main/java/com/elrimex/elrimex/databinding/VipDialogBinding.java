/*
 * Exposes the three TextViews of the vip_dialog layout as content, sex and sure. Its static
 * inflate and bind methods return a binding for that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated component-taking ones, which
 * hand R.layout.vip_dialog to ViewDataBinding. The views are resolved by a subclass and passed
 * into the constructor, so the fields are final once set.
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

public abstract class VipDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView sure;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields to track; the
   * three views are stored as given.
   */
  public VipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView sex, TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.sex = sex;
    this.sure = sure;
  }

  @NonNull
  public static VipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the views stay
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipDialogBinding>inflateInternal(inflater, R.layout.vip_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static VipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipDialogBinding>inflateInternal(inflater, R.layout.vip_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VipDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view under R.layout.vip_dialog and casts the result to this type.
    return (VipDialogBinding)bind(component, view, R.layout.vip_dialog);
  }
}
