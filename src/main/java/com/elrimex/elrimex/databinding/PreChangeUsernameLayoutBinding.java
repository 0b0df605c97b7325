/*
 * Declares the binding for R.layout.pre_change_username_layout. It holds typed references to five
 * views: a TitleBar, a ConstraintLayout named nameLayout, and three TextViews (username, tip and
 * button). It declares no bindable variables, so callers write to these views directly. The static
 * inflate and bind overloads pass the layout id to ViewDataBinding.inflateInternal or to bind;
 * overloads without a component use DataBindingUtil's default component.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;

public abstract class PreChangeUsernameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView username;

  /**
   * The subclass supplies the views in this parameter order, and _localFieldCount goes unchanged
   * to ViewDataBinding.
   */
  public PreChangeUsernameLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView button, ConstraintLayout nameLayout, TextView tip,
      TitleBar titleBar, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.nameLayout = nameLayout;
    this.tip = tip;
    this.titleBar = titleBar;
    this.username = username;
  }

  @NonNull
  public static PreChangeUsernameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreChangeUsernameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreChangeUsernameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The @Deprecated overloads take the component as a plain Object and forward it unchanged.
    return ViewDataBinding.<PreChangeUsernameLayoutBinding>inflateInternal(inflater, R.layout.pre_change_username_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PreChangeUsernameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreChangeUsernameLayoutBinding>inflateInternal(inflater, R.layout.pre_change_username_layout, null, false, component);
  }

  public static PreChangeUsernameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreChangeUsernameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding that ViewDataBinding's bind finds for this view under the layout id,
    // cast to this type.
    return (PreChangeUsernameLayoutBinding)bind(component, view, R.layout.pre_change_username_layout);
  }
}
