/*
 * Holds the icon and name views of the item_vip_service layout and offers static factories that
 * either inflate that layout or bind a view that is already inflated. Every inflate overload
 * funnels into inflateInternal with the layout id. The overloads without a component fill in
 * DataBindingUtil's default component, and bind does the same through the base bind, casting its
 * result.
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

public abstract class ItemVipServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Receives views already located by a concrete subclass, and hands localFieldCount to the base
   * class unchanged.
   */
  public ItemVipServiceBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView icon, TextView name) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  public static ItemVipServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so no parent layout params are applied and
    // the caller adds the returned root itself.
    return ViewDataBinding.<ItemVipServiceBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.item_vip_service, null, false, component);
  }

  @NonNull
  public static ItemVipServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVipServiceBinding)bind(component, view, com.elrimex.elrimex.R.layout.item_vip_service);
  }

  @Deprecated
  @NonNull
  public static ItemVipServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVipServiceBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.item_vip_service, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
