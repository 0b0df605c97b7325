/*
 * Gives typed handles to the two views of add_account_layout: a ConstraintLayout container and an
 * icon. Static factories inflate that layout or wrap a view that is already inflated. All of them
 * go through ViewDataBinding with the layout id, and they use DataBindingUtil's default component
 * unless one is supplied.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class AddAccountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addView;

  @NonNull
  public final ImageView icon;

  /**
   * The subclass supplies both views and the local field count in this order.
   */
  public AddAccountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addView, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addView = addView;
    this.icon = icon;
  }

  @NonNull
  public static AddAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the new view to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddAccountLayoutBinding>inflateInternal(inflater, R.layout.add_account_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned detached.
    return ViewDataBinding.<AddAccountLayoutBinding>inflateInternal(inflater, R.layout.add_account_layout, null, false, component);
  }

  public static AddAccountLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddAccountLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from add_account_layout.
    return (AddAccountLayoutBinding)bind(component, view, R.layout.add_account_layout);
  }
}
