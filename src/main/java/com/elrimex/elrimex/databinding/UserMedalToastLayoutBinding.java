/*
 * Typed view holder for the user_medal_toast_layout layout, giving direct fields for its
 * ConstraintLayout cl and TextView tvTxt. It declares no bindable variables, so it serves only to
 * reach those two views. The static factories come in pairs: the short forms fill in
 * DataBindingUtil's default component and delegate, and the long forms pass the layout id to
 * ViewDataBinding.inflateInternal or to bind on an existing view.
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

public abstract class UserMedalToastLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView tvTxt;

  /**
   * The views arrive already located and are stored once in final fields.
   */
  public UserMedalToastLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, TextView tvTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.tvTxt = tvTxt;
  }

  @NonNull
  public static UserMedalToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserMedalToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserMedalToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false root only
    // supplies layout parameters, and a null root supplies none.
    return ViewDataBinding.<UserMedalToastLayoutBinding>inflateInternal(inflater, R.layout.user_medal_toast_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserMedalToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserMedalToastLayoutBinding>inflateInternal(inflater, R.layout.user_medal_toast_layout, null, false, component);
  }

  public static UserMedalToastLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserMedalToastLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UserMedalToastLayoutBinding)bind(component, view, R.layout.user_medal_toast_layout);
  }
}
