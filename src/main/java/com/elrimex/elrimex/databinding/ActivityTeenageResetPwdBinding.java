/*
 * Declares the binding for the teenage password-reset layout, which exposes only its title bar.
 * The static inflate and bind overloads create or attach an instance for
 * activity_teenage_reset_pwd. Overloads without a component pass the default binding component to
 * the deprecated forms that take one.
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
import com.elrimex.elrimex.view.SimpleTitleBar;

public abstract class ActivityTeenageResetPwdBinding extends ViewDataBinding {
  @NonNull
  public final SimpleTitleBar titleBar;

  /**
   * The title bar arrives already cast from the subclass's bindings array, and _localFieldCount is
   * passed straight to the base class.
   */
  public ActivityTeenageResetPwdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityTeenageResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeenageResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate variants that take a component call inflateInternal with this layout id. The one
   * without a parent inflates detached.
   */
  @NonNull
  @Deprecated
  public static ActivityTeenageResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeenageResetPwdBinding>inflateInternal(inflater, R.layout.activity_teenage_reset_pwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTeenageResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeenageResetPwdBinding>inflateInternal(inflater, R.layout.activity_teenage_reset_pwd, null, false, component);
  }

  public static ActivityTeenageResetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeenageResetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the base bind returns for this layout id.
    return (ActivityTeenageResetPwdBinding)bind(component, view, R.layout.activity_teenage_reset_pwd);
  }
}
