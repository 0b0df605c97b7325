/*
 * Declares the binding for the business image item layout: it exposes the card and image views,
 * holds a bindable entity string and isVideo flag, and offers static inflate and bind helpers tied
 * to R.layout.item_business_gtl_img. The setters are abstract so the implementation can mark dirty
 * bits and schedule a rebind.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class ItemBusinessGtlImgBinding extends ViewDataBinding {
  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivImg;

  @Bindable
  public String entity;

  /**
   * Writing this public field directly skips setIsVideo, so no rebind is scheduled and the views
   * keep their old visibility until some other pass runs.
   */
  @Bindable
  public boolean isVideo;

  public ItemBusinessGtlImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cv, ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cv = cv;
    this.ivImg = ivImg;
  }

  @Nullable
  public String getEntity() {
    return entity;
  }

  public boolean getIsVideo() {
    return isVideo;
  }

  public abstract void setEntity(@Nullable String entity);

  public abstract void setIsVideo(boolean isVideo);

  /**
   * Uses the default DataBindingComponent; with attachToRoot true the inflated layout is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemBusinessGtlImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusinessGtlImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusinessGtlImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlImgBinding>inflateInternal(inflater, R.layout.item_business_gtl_img, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBusinessGtlImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlImgBinding>inflateInternal(inflater, R.layout.item_business_gtl_img, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemBusinessGtlImgBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessGtlImgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBusinessGtlImgBinding)bind(component, view, R.layout.item_business_gtl_img);
  }
}
