/*
 * Abstract binding for item_business_gtl_tag that exposes its LinearLayout and TextView and
 * declares no bindable variables. Inflate overloads without a component use DataBindingUtil's
 * default one and end in ViewDataBinding.inflateInternal with this layout id. bind does the same
 * through ViewDataBinding.bind and casts the result. A subclass provides construction and
 * rebinding.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class ItemBusinessGtlTagBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItemTypechb;

  @NonNull
  public final TextView tv;

  /**
   * The two views arrive already found in the inflated layout. _localFieldCount tells the parent
   * how many observable fields to track.
   */
  public ItemBusinessGtlTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItemTypechb, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItemTypechb = llItemTypechb;
    this.tv = tv;
  }

  @NonNull
  public static ItemBusinessGtlTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusinessGtlTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the item_business_gtl_tag layout id.
    return ViewDataBinding.<ItemBusinessGtlTagBinding>inflateInternal(inflater, R.layout.item_business_gtl_tag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlTagBinding>inflateInternal(inflater, R.layout.item_business_gtl_tag, null, false, component);
  }

  public static ItemBusinessGtlTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessGtlTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_business_gtl_tag.
    return (ItemBusinessGtlTagBinding)bind(component, view, R.layout.item_business_gtl_tag);
  }
}
