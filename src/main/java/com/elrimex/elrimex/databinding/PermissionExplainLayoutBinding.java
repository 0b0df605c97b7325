/*
 * Declares the title and content text views of permission_explain_layout, together with two
 * bindable strings, title and content. The concrete subclass implements their setters: each stores
 * the value and schedules a rebind that copies it into the matching view. The getters return the
 * stored field, which is null until a setter has run. Instances come from the inflate overloads,
 * which forward to inflateInternal with the layout id, or from bind on an existing root view. The
 * deprecated overloads take an explicit component, and the others fill in DataBindingUtil's
 * default.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

/**
 * A permission explanation: the title and content variables are shown in the two text views.
 */
public abstract class PermissionExplainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvContent;

  @Bindable
  protected java.lang.String mTitle;

  @Bindable
  protected java.lang.String mContent;

  protected PermissionExplainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTitle,
      android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  /**
   * Implementations must also mark the value dirty and request a rebind, or tvTitle never shows
   * it.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    // Reads the field without the instance lock and returns the last value set, or null.
    return mTitle;
  }

  public abstract void setContent(@Nullable java.lang.String content);

  @Nullable
  public java.lang.String getContent() {
    return mContent;
  }

  @NonNull
  public static PermissionExplainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionExplainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<PermissionExplainLayoutBinding>inflateInternal(inflater, R.layout.permission_explain_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PermissionExplainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionExplainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes on the XML root element are not applied.
    return ViewDataBinding.<PermissionExplainLayoutBinding>inflateInternal(inflater, R.layout.permission_explain_layout, null, false, component);
  }

  public static PermissionExplainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionExplainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated permission_explain_layout tree for the cast to hold.
    return (PermissionExplainLayoutBinding)bind(component, view, R.layout.permission_explain_layout);
  }
}
