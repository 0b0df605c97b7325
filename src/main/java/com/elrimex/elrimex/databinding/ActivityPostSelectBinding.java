/*
 * Declares the binding type for the activity_post_select layout: five views as final fields, plus
 * the bindable PostSelectActivity reference. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_post_select. When no component is
 * passed, the default DataBindingComponent is used. The concrete subclass supplies setModeView and
 * the code that pushes values into the views.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.PostSelectActivity;

public abstract class ActivityPostSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View line;

  @NonNull
  public final TextView send;

  @NonNull
  public final View topBg;

  /**
   * Written by the subclass's setModeView and read by getModeView; it may be null.
   */
  @Bindable
  public PostSelectActivity mModeView;

  public ActivityPostSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, FrameLayout fragmentContainer, View line, TextView send, View topBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.fragmentContainer = fragmentContainer;
    this.line = line;
    this.send = send;
    this.topBg = topBg;
  }

  public abstract void setModeView(@Nullable PostSelectActivity modeView);

  @Nullable
  public PostSelectActivity getModeView() {
    return mModeView;
  }

  @NonNull
  public static ActivityPostSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the layout is inflated detached (root null, attachToRoot
    // false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through to the library untouched and may be null.
    return ViewDataBinding.<ActivityPostSelectBinding>inflateInternal(inflater, R.layout.activity_post_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPostSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPostSelectBinding>inflateInternal(inflater, R.layout.activity_post_select, null, false, component);
  }

  public static ActivityPostSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (ActivityPostSelectBinding)bind(component, view, R.layout.activity_post_select);
  }
}
