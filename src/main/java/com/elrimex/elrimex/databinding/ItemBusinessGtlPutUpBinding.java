/*
 * Gives typed access to the single ImageView named up in the item_business_gtl_put_up layout, and
 * offers ways to create the binding. Every inflate overload ends in inflateInternal with that
 * layout, using DataBindingUtil's default component when none is passed. bind wraps a view that
 * was already inflated from the layout.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class ItemBusinessGtlPutUpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView up;

  /**
   * Receives the view already resolved by the concrete subclass and passes the local field count
   * to ViewDataBinding unchanged.
   */
  public ItemBusinessGtlPutUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView up) {
    super(_bindingComponent, _root, _localFieldCount);
    this.up = up;
  }

  @NonNull
  public static ItemBusinessGtlPutUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusinessGtlPutUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlPutUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlPutUpBinding>inflateInternal(inflater, R.layout.item_business_gtl_put_up, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlPutUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlPutUpBinding>inflateInternal(inflater, R.layout.item_business_gtl_put_up, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view came from item_business_gtl_put_up, since the
   * lookup is keyed by that layout id.
   */
  public static ItemBusinessGtlPutUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessGtlPutUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBusinessGtlPutUpBinding)bind(component, view, R.layout.item_business_gtl_put_up);
  }
}
