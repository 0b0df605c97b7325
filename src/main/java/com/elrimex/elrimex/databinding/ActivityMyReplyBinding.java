/*
 * Declares the views of the activity_my_reply layout (a FrameLayout named container and a
 * TitleBar) and the static ways to get a binding. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.activity_my_reply. The bind overloads cast what
 * ViewDataBinding.bind returns for an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass fills both fields through the protected
 * constructor.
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

/**
 * Views of R.layout.activity_my_reply.
 */
public abstract class ActivityMyReplyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final com.elrimex.elrimex.view.TitleBar titleBar;

  protected ActivityMyReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container,
      com.elrimex.elrimex.view.TitleBar titleBar) {
    // _localFieldCount is the number of observable slots the concrete subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityMyReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityMyReplyBinding>inflateInternal(inflater, R.layout.activity_my_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller places the root view.
    return ViewDataBinding.<ActivityMyReplyBinding>inflateInternal(inflater, R.layout.activity_my_reply, null, false, component);
  }

  public static ActivityMyReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_my_reply layout; that layout id selects which binding
    // is created.
    return (ActivityMyReplyBinding)bind(component, view, R.layout.activity_my_reply);
  }
}
