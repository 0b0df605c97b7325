/*
 * Gives typed access to the two views of the activity_simple_thread_detail layout, a TitleBar and
 * a WebView, and has no bindable variables. The static inflate overloads either create a new view
 * tree or add it to a given parent. The bind overloads wrap a view that was already inflated from
 * this layout. Overloads without a component use DataBindingUtil's default component.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;

public abstract class ActivitySimpleThreadDetailBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final WebView webView;

  /**
   * Stores the two views that the subclass has already looked up; the binding tracks
   * _localFieldCount observable fields.
   */
  public ActivitySimpleThreadDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBar titleBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivitySimpleThreadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleThreadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with a null parent and without attaching it, so the caller must add
    // it to a parent view.
    return ViewDataBinding.<ActivitySimpleThreadDetailBinding>inflateInternal(inflater, R.layout.activity_simple_thread_detail, null, false, component);
  }

  @NonNull
  public static ActivitySimpleThreadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleThreadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySimpleThreadDetailBinding>inflateInternal(inflater, R.layout.activity_simple_thread_detail, root, attachToRoot, component);
  }

  public static ActivitySimpleThreadDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimpleThreadDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The given view must have been inflated from activity_simple_thread_detail; the result is
    // cast to this type.
    return (ActivitySimpleThreadDetailBinding)bind(component, view, R.layout.activity_simple_thread_detail);
  }
}
