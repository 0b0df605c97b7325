/*
 * Declares the binding for the seller section layout. It exposes an arrow view, a DawnScrollBar,
 * two NestedEnableRecyclerViews named rvType and sellers, and a tag TextView, plus bindable
 * ReMerchantData and SecondLouSellerProvider values whose setters a subclass must implement. Every
 * static inflate and bind method resolves against R.layout.second_seller_layout. The shorter
 * overloads pass DataBindingUtil's default component to the deprecated ones.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.SecondLouSellerProvider;
import com.elrimex.elrimex.model.ReMerchantData;
import com.elrimex.elrimex.view.DawnScrollBar;
import com.elrimex.elrimex.view.NestedEnableRecyclerView;

public abstract class SecondSellerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View arrow;

  @NonNull
  public final DawnScrollBar bar;

  @NonNull
  public final NestedEnableRecyclerView rvType;

  @NonNull
  public final NestedEnableRecyclerView sellers;

  @NonNull
  public final TextView tag;

  /**
   * Held for getEntity and for the implementing subclass. Assign it through setEntity so that the
   * subclass can flag the change and request a rebind.
   */
  @Bindable
  public ReMerchantData mEntity;

  /**
   * The provider held for the implementing subclass. setModelView is the path that lets the
   * subclass react to a change.
   */
  @Bindable
  public SecondLouSellerProvider mModelView;

  /**
   * The subclass passes the located views in this parameter order, so its casts must line up with
   * arrow, bar, rvType, sellers and tag.
   */
  public SecondSellerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View arrow, DawnScrollBar bar, NestedEnableRecyclerView rvType,
      NestedEnableRecyclerView sellers, TextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.bar = bar;
    this.rvType = rvType;
    this.sellers = sellers;
    this.tag = tag;
  }

  public abstract void setEntity(@Nullable ReMerchantData entity);

  @Nullable
  public ReMerchantData getEntity() {
    return mEntity;
  }

  public abstract void setModelView(@Nullable SecondLouSellerProvider modelView);

  @Nullable
  public SecondLouSellerProvider getModelView() {
    return mModelView;
  }

  @NonNull
  public static SecondSellerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that every inflate path ends in inflateInternal with
    // this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SecondSellerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecondSellerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SecondSellerLayoutBinding>inflateInternal(inflater, R.layout.second_seller_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SecondSellerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return a detached view that the caller must add to a
    // parent.
    return ViewDataBinding.<SecondSellerLayoutBinding>inflateInternal(inflater, R.layout.second_seller_layout, null, false, component);
  }

  public static SecondSellerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SecondSellerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from second_seller_layout.
    return (SecondSellerLayoutBinding)bind(component, view, R.layout.second_seller_layout);
  }
}
