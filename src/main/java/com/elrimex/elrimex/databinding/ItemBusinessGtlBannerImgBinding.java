/*
 * Typed holder for the item_business_gtl_banner_img layout. It exposes the cl root layout, the cv
 * card, the vBlank view and a SimpleVideoStandard video player, plus one bindable BannerBean. The
 * static inflate and bind overloads all reach ViewDataBinding with that layout id and return the
 * concrete subclass. Callers then call setEntity, and the banner's image and player visibility are
 * applied on the next rebind.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.BannerBean;
import com.elrimex.elrimex.view.videoplaysimple.SimpleVideoStandard;

public abstract class ItemBusinessGtlBannerImgBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final CardView cv;

  @NonNull
  public final View vBlank;

  @NonNull
  public final SimpleVideoStandard videoplayer;

  /**
   * Last BannerBean passed to setEntity; getEntity returns it, or null before the first call.
   */
  @Bindable
  public BannerBean mEntity;

  public ItemBusinessGtlBannerImgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, CardView cv, View vBlank,
      SimpleVideoStandard videoplayer) {
    // Receives the views in the order the subclass pulls them from its bindings array; the
    // superclass keeps the root and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.cv = cv;
    this.vBlank = vBlank;
    this.videoplayer = videoplayer;
  }

  public abstract void setEntity(@Nullable BannerBean Entity);

  @Nullable
  public BannerBean getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemBusinessGtlBannerImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusinessGtlBannerImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusinessGtlBannerImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlBannerImgBinding>inflateInternal(inflater, R.layout.item_business_gtl_banner_img, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemBusinessGtlBannerImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlBannerImgBinding>inflateInternal(inflater, R.layout.item_business_gtl_banner_img, root, attachToRoot, component);
  }

  public static ItemBusinessGtlBannerImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessGtlBannerImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type, so view must be the root of an item_business_gtl_banner_img layout.
    return (ItemBusinessGtlBannerImgBinding)bind(component, view, R.layout.item_business_gtl_banner_img);
  }
}
