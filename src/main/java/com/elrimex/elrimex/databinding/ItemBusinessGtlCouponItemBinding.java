/*
 * Declares the typed binding for the coupon list item layout. Eleven view references are handed in
 * once through the constructor and stay fixed. The coupon entity in mEntity is the only mutable
 * state, exposed through the abstract setEntity and through getEntity. Every static inflate and
 * bind overload ends in the ViewDataBinding internals with the layout id fixed to
 * item_business_gtl_coupon_item, so callers get a concrete subclass without naming it.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;

public abstract class ItemBusinessGtlCouponItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDes;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final TextView fullPrice;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvValue;

  /**
   * Written by the subclass's setEntity, which also marks the binding dirty and schedules a
   * rebind. Assigning the field directly skips both, so the views keep their old values until
   * something else marks the binding dirty.
   */
  @Bindable
  public GetBoardAdditionalResponseData.Coupons mEntity;

  /**
   * Receives views the subclass has already located in the inflated hierarchy. The argument order
   * must match the subclass's casts of its bindings array, and _localFieldCount is passed straight
   * through to ViewDataBinding.
   */
  public ItemBusinessGtlCouponItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDes, ConstraintLayout clItem,
      ConstraintLayout clLeft, ConstraintLayout clRight, TextView fullPrice,
      RoundedImageView img, ImageView ivBg, View line, TextView tvCouponName, TextView tvTip,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDes = clDes;
    this.clItem = clItem;
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.fullPrice = fullPrice;
    this.img = img;
    this.ivBg = ivBg;
    this.line = line;
    this.tvCouponName = tvCouponName;
    this.tvTip = tvTip;
    this.tvValue = tvValue;
  }

  public abstract void setEntity(@Nullable GetBoardAdditionalResponseData.Coupons entity);

  @Nullable
  public GetBoardAdditionalResponseData.Coupons getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemBusinessGtlCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the inflated hierarchy is added
    // to root, and a non-null root also supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusinessGtlCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlCouponItemBinding>inflateInternal(inflater, R.layout.item_business_gtl_coupon_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the root view has no parent layout params
    // until it is added somewhere.
    return ViewDataBinding.<ItemBusinessGtlCouponItemBinding>inflateInternal(inflater, R.layout.item_business_gtl_coupon_item, null, false, component);
  }

  public static ItemBusinessGtlCouponItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessGtlCouponItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view already inflated from this layout and casts the result to
    // this type.
    return (ItemBusinessGtlCouponItemBinding)bind(component, view, R.layout.item_business_gtl_coupon_item);
  }
}
