/*
 * Exposes the five views of the activity_modelpost layout (a title bar, a scroll view, content and
 * submit containers, and the submit text) as final fields. It also offers static factories to
 * inflate or bind that layout. It declares no bindable variables, so callers use it only to reach
 * views through its fields. Factories without a component argument pass DataBindingUtil's default
 * component to deprecated overloads, which call ViewDataBinding.inflateInternal or bind.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;

public abstract class ActivityModelpostBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPostModelContent;

  @NonNull
  public final LinearLayout llPostModelSubmit;

  @NonNull
  public final ScrollView svPostModelContent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPostModelSubmit;

  /**
   * Each field is assigned once here from a view the subclass found in the layout;
   * _localFieldCount is passed through to ViewDataBinding.
   */
  public ActivityModelpostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPostModelContent, LinearLayout llPostModelSubmit,
      ScrollView svPostModelContent, TitleBar titleBar, TextView tvPostModelSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPostModelContent = llPostModelContent;
    this.llPostModelSubmit = llPostModelSubmit;
    this.svPostModelContent = svPostModelContent;
    this.titleBar = titleBar;
    this.tvPostModelSubmit = tvPostModelSubmit;
  }

  @NonNull
  public static ActivityModelpostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModelpostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModelpostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets no layout params from a parent.
    return ViewDataBinding.<ActivityModelpostBinding>inflateInternal(inflater, R.layout.activity_modelpost, null, false, component);
  }

  /**
   * Wraps an already inflated activity_modelpost tree instead of inflating a new one.
   */
  public static ActivityModelpostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModelpostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModelpostBinding>inflateInternal(inflater, R.layout.activity_modelpost, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityModelpostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_modelpost.
    return (ActivityModelpostBinding)bind(component, view, R.layout.activity_modelpost);
  }
}
