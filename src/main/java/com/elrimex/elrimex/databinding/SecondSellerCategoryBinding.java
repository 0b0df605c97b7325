/*
 * Declares the binding for the seller category cell. It exposes the image view and two bindable
 * values, a BizIndustryItem and a SecondLouSellerProvider, whose setters a subclass such as
 * SecondSellerCategoryBindingImpl implements to mark a change and schedule a rebind. Every static
 * inflate and bind method resolves against R.layout.second_seller_category. The shorter overloads
 * fill in DataBindingUtil's default component.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.SecondLouSellerProvider;
import com.elrimex.elrimex.model.BizIndustryItem;

public abstract class SecondSellerCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @Bindable
  public BizIndustryItem mEntity;

  @Bindable
  public SecondLouSellerProvider mModelView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. img is the view that
   * the implementation places at bindings index 1.
   */
  public SecondSellerCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  public abstract void setEntity(@Nullable BizIndustryItem entity);

  @Nullable
  public BizIndustryItem getEntity() {
    return mEntity;
  }

  public abstract void setModelView(@Nullable SecondLouSellerProvider modelView);

  @Nullable
  public SecondLouSellerProvider getModelView() {
    return mModelView;
  }

  @NonNull
  public static SecondSellerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths share one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SecondSellerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecondSellerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SecondSellerCategoryBinding>inflateInternal(inflater, R.layout.second_seller_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SecondSellerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the caller must add the returned root view to
    // a parent itself.
    return ViewDataBinding.<SecondSellerCategoryBinding>inflateInternal(inflater, R.layout.second_seller_category, null, false, component);
  }

  public static SecondSellerCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SecondSellerCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from second_seller_category.
    return (SecondSellerCategoryBinding)bind(component, view, R.layout.second_seller_category);
  }
}
