/*
 * Gives typed access to base_function_notice_layout: a TextView button and a SimpleTitleBar title,
 * both held in final fields. No bindable variables are declared, so these fields and the static
 * factories are the whole public surface. The inflate and bind forms without a component argument
 * use DataBindingUtil's default component. They forward to the deprecated overloads, which hand
 * R.layout.base_function_notice_layout to ViewDataBinding so it can create and fill the concrete
 * subclass.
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
import com.elrimex.elrimex.view.SimpleTitleBar;

public abstract class BaseFunctionNoticeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final SimpleTitleBar title;

  /**
   * The views arrive already resolved by the subclass, in the order btn then title; this
   * constructor only stores them after the base class keeps the root.
   */
  public BaseFunctionNoticeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btn, SimpleTitleBar title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.title = title;
  }

  @NonNull
  public static BaseFunctionNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseFunctionNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseFunctionNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attachToRoot false leaves the returned root view
    // unattached.
    return ViewDataBinding.<BaseFunctionNoticeLayoutBinding>inflateInternal(inflater, R.layout.base_function_notice_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BaseFunctionNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<BaseFunctionNoticeLayoutBinding>inflateInternal(inflater, R.layout.base_function_notice_layout, root, attachToRoot, component);
  }

  public static BaseFunctionNoticeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseFunctionNoticeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be the root of an inflated base_function_notice_layout.
    return (BaseFunctionNoticeLayoutBinding)bind(component, view, R.layout.base_function_notice_layout);
  }
}
