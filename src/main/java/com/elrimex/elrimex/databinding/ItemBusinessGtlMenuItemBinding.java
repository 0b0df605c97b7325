/*
 * Declares the view references and the bindable WeddingMenus entity for the
 * item_business_gtl_menu_item layout, and leaves setEntity to the concrete binding. The static
 * inflate and bind overloads either inflate the layout or attach to an existing view, with or
 * without a binding component. Each path ends in the library's inflateInternal or bind call with
 * this layout's resource id.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData;

public abstract class ItemBusinessGtlMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final RelativeLayout layoutMenu;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView per;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceTip;

  @NonNull
  public final TextView smallCount;

  @NonNull
  public final TextView smallFee;

  /**
   * Holds the last value passed to setEntity. getEntity returns it, and it may be null.
   */
  @Bindable
  public GetBoardAdditionalResponseData.WeddingMenus mEntity;

  /**
   * The subclass must pass views in exactly this order. Several parameters share the TextView
   * type, so a swapped argument still compiles but wires the wrong view.
   */
  public ItemBusinessGtlMenuItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, RelativeLayout layoutMenu, TextView name,
      TextView per, TextView price, TextView priceTip, TextView smallCount, TextView smallFee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.layoutMenu = layoutMenu;
    this.name = name;
    this.per = per;
    this.price = price;
    this.priceTip = priceTip;
    this.smallCount = smallCount;
    this.smallFee = smallFee;
  }

  public abstract void setEntity(@Nullable GetBoardAdditionalResponseData.WeddingMenus entity);

  @Nullable
  public GetBoardAdditionalResponseData.WeddingMenus getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemBusinessGtlMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated view is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusinessGtlMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlMenuItemBinding>inflateInternal(inflater, R.layout.item_business_gtl_menu_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ItemBusinessGtlMenuItemBinding>inflateInternal(inflater, R.layout.item_business_gtl_menu_item, null, false, component);
  }

  public static ItemBusinessGtlMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessGtlMenuItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (ItemBusinessGtlMenuItemBinding)bind(component, view, R.layout.item_business_gtl_menu_item);
  }
}
