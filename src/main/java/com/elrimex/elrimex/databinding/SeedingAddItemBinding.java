/*
 * Exposes the views of the seeding_add_item layout, along with two bindable values: a
 * SeedingAddItem entity and an integer statusHeight. The views are an image card, play, delete and
 * add icons, a description, a RoundProgressBar and a compress indicator. Instances come from
 * inflate or bind on R.layout.seeding_add_item. Callers then set both values through the abstract
 * setters, and the subclass decides how they reach the views. The getters return whatever was last
 * stored in the protected fields.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.RoundProgressBar;
import com.elrimex.elrimex.model.SeedingAddItem;

public abstract class SeedingAddItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImg;

  @NonNull
  public final TextView describe;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final CardView picLayout;

  @NonNull
  public final ImageView play;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final ImageView progressCompress;

  /**
   * Protected, unlike the public variables in SecondlouPicLayoutBinding, so outside code reads it
   * through getEntity and changes it only through setEntity.
   */
  @Bindable
  protected SeedingAddItem entity;

  /**
   * An int, so it starts at 0 and can never be null, unlike entity.
   */
  @Bindable
  protected int statusHeight;

  /**
   * Stores every view argument as a final field; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public SeedingAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImg, TextView describe, ImageView icon, ImageView imgDelete, CardView picLayout,
      ImageView play, RoundProgressBar progressBar, ImageView progressCompress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImg = addImg;
    this.describe = describe;
    this.icon = icon;
    this.imgDelete = imgDelete;
    this.picLayout = picLayout;
    this.play = play;
    this.progressBar = progressBar;
    this.progressCompress = progressCompress;
  }

  /**
   * Accepts null; the concrete subclass supplies the body.
   */
  public abstract void setEntity(@Nullable SeedingAddItem entity);

  public abstract void setStatusHeight(int statusHeight);

  @Nullable
  public SeedingAddItem getEntity() {
    return entity;
  }

  /**
   * Returns 0 until a value has been stored through setStatusHeight.
   */
  public int getStatusHeight() {
    return statusHeight;
  }

  @NonNull
  public static SeedingAddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SeedingAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeedingAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SeedingAddItemBinding>inflateInternal(inflater, R.layout.seeding_add_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SeedingAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeedingAddItemBinding>inflateInternal(inflater, R.layout.seeding_add_item, root, attachToRoot, component);
  }

  /**
   * Reuses the default DataBindingComponent for a view already inflated from seeding_add_item.
   */
  public static SeedingAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeedingAddItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SeedingAddItemBinding)bind(component, view, R.layout.seeding_add_item);
  }
}
