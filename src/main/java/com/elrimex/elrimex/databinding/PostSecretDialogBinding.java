/*
 * Exposes the views of post_secret_dialog, a View named line and the TextViews tv and tv1, as
 * public final fields. The inflate overloads hand R.layout.post_secret_dialog to
 * ViewDataBinding.inflateInternal. The bind overloads look up a binding for an inflated view. Each
 * overload without a component argument supplies DataBindingUtil.getDefaultComponent().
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

public abstract class PostSecretDialogBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  /**
   * tv and tv1 share a type, so the order of the arguments alone decides which TextView each field
   * holds.
   */
  public PostSecretDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, TextView tv, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tv = tv;
    this.tv1 = tv1;
  }

  @NonNull
  public static PostSecretDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostSecretDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload. Whether the view joins root depends only on
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostSecretDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PostSecretDialogBinding>inflateInternal(inflater, R.layout.post_secret_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PostSecretDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PostSecretDialogBinding>inflateInternal(inflater, R.layout.post_secret_dialog, null, false, component);
  }

  public static PostSecretDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostSecretDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a post_secret_dialog inflation; the cast depends on that.
    return (PostSecretDialogBinding)bind(component, view, R.layout.post_secret_dialog);
  }
}
