/*
 * Binding for item_vip_close_account_reason that holds its ImageView gou and TextView item as
 * final fields and offers inflate and bind factories for that layout; it declares no bindable
 * variables.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class ItemVipCloseAccountReasonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gou;

  @NonNull
  public final TextView item;

  public ItemVipCloseAccountReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView gou, TextView item) {
    // Receives the views after the concrete subclass has located them in the inflated layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.gou = gou;
    this.item = item;
  }

  @NonNull
  public static ItemVipCloseAccountReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's current default component, ending in the same
    // inflateInternal call as the deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipCloseAccountReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipCloseAccountReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the concrete binding for
    // item_vip_close_account_reason.
    return ViewDataBinding.<ItemVipCloseAccountReasonBinding>inflateInternal(inflater, R.layout.item_vip_close_account_reason, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVipCloseAccountReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVipCloseAccountReasonBinding>inflateInternal(inflater, R.layout.item_vip_close_account_reason, null, false, component);
  }

  public static ItemVipCloseAccountReasonBinding bind(@NonNull View view) {
    // Meant for a view inflated from item_vip_close_account_reason; the overload below casts to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipCloseAccountReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemVipCloseAccountReasonBinding)bind(component, view, R.layout.item_vip_close_account_reason);
  }
}
