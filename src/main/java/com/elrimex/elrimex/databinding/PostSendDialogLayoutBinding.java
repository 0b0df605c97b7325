/*
 * Declares the typed view references for post_send_dialog_layout: one CardView, two ImageViews and
 * two TextViews, each final and set once by the constructor. The static inflate and bind methods
 * are the entry points. Each overload without a component argument looks up DataBindingUtil's
 * default component and delegates to a deprecated overload. That overload has ViewDataBinding
 * inflate or bind R.layout.post_send_dialog_layout and casts the result to this type.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class PostSendDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView auditing;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView tv;

  /**
   * PostSendDialogLayoutBindingImpl passes 0 as the local field count, since it observes no
   * fields, and supplies the five views from its bindings array.
   */
  public PostSendDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView auditing, CardView cardView, ImageView close, TextView send, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auditing = auditing;
    this.cardView = cardView;
    this.close = close;
    this.send = send;
    this.tv = tv;
  }

  @NonNull
  public static PostSendDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostSendDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostSendDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the root is inflated detached and the caller must
    // add it to a container itself.
    return ViewDataBinding.<PostSendDialogLayoutBinding>inflateInternal(inflater, R.layout.post_send_dialog_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PostSendDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When supplied, root provides layout params for the inflated view and, with attachToRoot
    // true, becomes its parent.
    return ViewDataBinding.<PostSendDialogLayoutBinding>inflateInternal(inflater, R.layout.post_send_dialog_layout, root, attachToRoot, component);
  }

  public static PostSendDialogLayoutBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostSendDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout's id for a view inflated elsewhere, then narrows the
    // result to this type.
    return (PostSendDialogLayoutBinding)bind(component, view, R.layout.post_send_dialog_layout);
  }
}
