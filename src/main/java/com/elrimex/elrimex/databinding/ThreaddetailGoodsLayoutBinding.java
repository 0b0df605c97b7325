/*
 * Holds typed references to the views of threaddetail_goods_layout: a goods card with image,
 * description, source tag, prices, a buy text, a delete image and a ShadowLayout. It also holds
 * one bindable OtherShopGoodsInfo in mEntity. setEntity is left to the subclass, which stores the
 * entity and refreshes text, image, colour and visibility from it. The inflate and bind overloads
 * route through ViewDataBinding with R.layout.threaddetail_goods_layout and the default component
 * when none is given.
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
import com.elrimex.elrimex.model.OtherShopGoodsInfo;
import com.elrimex.elrimex.view.ShadowLayout;

public abstract class ThreaddetailGoodsLayoutBinding extends ViewDataBinding {


  @NonNull
  public final TextView buy;

  @NonNull
  public final ImageView del;

  @NonNull
  public final TextView fromTag;

  @NonNull
  public final TextView goodsDes;

  @NonNull
  public final ConstraintLayout goodsDetailLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView oPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final ShadowLayout shadow;

  /**
   * Null until setEntity runs; the subclass then binds null strings and a false preference instead
   * of reading from it.
   */
  @Bindable
  public OtherShopGoodsInfo mEntity;

  /**
   * Nine views arrive in a fixed order the subclass must follow when casting; goodsDetailLayout is
   * the root container at slot 0 there.
   */
  public ThreaddetailGoodsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buy, ImageView del, TextView fromTag, TextView goodsDes,
      ConstraintLayout goodsDetailLayout, ImageView img, TextView oPrice, TextView price,
      ShadowLayout shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buy = buy;
    this.del = del;
    this.fromTag = fromTag;
    this.goodsDes = goodsDes;
    this.goodsDetailLayout = goodsDetailLayout;
    this.img = img;
    this.oPrice = oPrice;
    this.price = price;
    this.shadow = shadow;
  }

  /**
   * The Impl class stores the entity, sets dirty bit 0x1, notifies id 19 and requests a rebind.
   */
  public abstract void setEntity(@Nullable OtherShopGoodsInfo entity);

  @Nullable
  public OtherShopGoodsInfo getEntity() {
    return mEntity;
  }

  @NonNull
  public static ThreaddetailGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreaddetailGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ThreaddetailGoodsLayoutBinding>inflateInternal(inflater, R.layout.threaddetail_goods_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ThreaddetailGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreaddetailGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached.
    return ViewDataBinding.<ThreaddetailGoodsLayoutBinding>inflateInternal(inflater, R.layout.threaddetail_goods_layout, null, false, component);
  }

  public static ThreaddetailGoodsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreaddetailGoodsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from threaddetail_goods_layout.
    return (ThreaddetailGoodsLayoutBinding) ViewDataBinding.bind(component, view, R.layout.threaddetail_goods_layout);
  }
}
