/*
 * Abstract binding for the item_business_gtl_tab layout, holding its two views and a bindable
 * BusinessGTLItem. The static inflate and bind methods end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. When no component is given, they use DataBindingUtil's
 * default component, and they cast the result to this type. A subclass supplies setEntity and
 * decides what a new entity does to the views.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.BusinessGTLItem;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ItemBusinessGtlTabBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator mi;

  @NonNull
  public final View miBottomLine;

  @Bindable
  public BusinessGTLItem mEntity;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views are the
   * ones mapBindings found in the layout.
   */
  public ItemBusinessGtlTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator mi, View miBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mi = mi;
    this.miBottomLine = miBottomLine;
  }

  public abstract void setEntity(@Nullable BusinessGTLItem entity);

  @Nullable
  public BusinessGTLItem getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemBusinessGtlTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusinessGtlTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, it is returned
    // unattached.
    return ViewDataBinding.<ItemBusinessGtlTabBinding>inflateInternal(inflater, R.layout.item_business_gtl_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlTabBinding>inflateInternal(inflater, R.layout.item_business_gtl_tab, null, false, component);
  }

  public static ItemBusinessGtlTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessGtlTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_business_gtl_tab, the layout id passed
    // along here.
    return (ItemBusinessGtlTabBinding)bind(component, view, R.layout.item_business_gtl_tab);
  }
}
