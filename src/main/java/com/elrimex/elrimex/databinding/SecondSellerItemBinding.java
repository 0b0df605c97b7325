/*
 * Declares the binding for a seller item card. It exposes five views and three bindable inputs: a
 * ReMerchantInfoBean, an int width and a SecondLouSellerProvider held in mModleiew. Their setters
 * are implemented by a subclass such as SecondSellerItemBindingImpl, which marks what changed and
 * schedules a rebind. Every static inflate and bind method resolves against
 * R.layout.second_seller_item. The shorter overloads supply DataBindingUtil's default component.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.SecondLouSellerProvider;
import com.elrimex.elrimex.model.ReMerchantInfoBean;

public abstract class SecondSellerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @Bindable
  public ReMerchantInfoBean mEntity;

  /**
   * Being an int, this is 0 until setWidth runs. SecondSellerItemBindingImpl's setVariable unboxes
   * an Integer into it, so a null passed there fails before the setter runs.
   */
  @Bindable
  public int mWidth;

  /**
   * SecondSellerItemBindingImpl reads this when the card is clicked and when it builds the number
   * text.
   */
  @Bindable
  public SecondLouSellerProvider mModleiew;

  /**
   * In SecondSellerItemBindingImpl these arrive from bindings indexes 3, 2, 1, 4 and 5 in this
   * order, so the casts there must follow this parameter order.
   */
  public SecondSellerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView content, ImageView img, TextView name, TextView number) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
    this.img = img;
    this.name = name;
    this.number = number;
  }

  public abstract void setEntity(@Nullable ReMerchantInfoBean entity);

  @Nullable
  public ReMerchantInfoBean getEntity() {
    return mEntity;
  }

  public abstract void setWidth(int width);

  public int getWidth() {
    return mWidth;
  }

  public abstract void setModleiew(@Nullable SecondLouSellerProvider modleiew);

  @Nullable
  public SecondLouSellerProvider getModleiew() {
    return mModleiew;
  }

  @NonNull
  public static SecondSellerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that both overloads share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SecondSellerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecondSellerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SecondSellerItemBinding>inflateInternal(inflater, R.layout.second_seller_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SecondSellerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false leave attaching the view to the caller.
    return ViewDataBinding.<SecondSellerItemBinding>inflateInternal(inflater, R.layout.second_seller_item, null, false, component);
  }

  public static SecondSellerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SecondSellerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from second_seller_item.
    return (SecondSellerItemBinding)bind(component, view, R.layout.second_seller_item);
  }
}
