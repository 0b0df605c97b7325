/*
 * Holds typed references to the five views of the item_business_gtl_rv_more layout and two
 * bindable values, an item entity and an integer type, and leaves how those values reach the views
 * to a concrete subclass. Instances come only from the static inflate and bind methods. Each
 * overload without a component passes the library's default component to the overload that takes
 * one, and that overload inflates or binds against this one layout resource.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.BusinessGTLItem;

public abstract class ItemBusinessGtlRvMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View vBlank;

  /**
   * Read through getEntity. Change it only with setEntity, which the subclass implements so that
   * storing a value also schedules a rebind.
   */
  @Bindable
  public BusinessGTLItem mEntity;

  /**
   * Selects how the "more" row looks. setType is implemented the same way as setEntity, so writing
   * the field directly skips the view update.
   */
  @Bindable
  public int mType;

  public ItemBusinessGtlRvMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore, LinearLayout llMore, TextView more, RecyclerView rv, View vBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.llMore = llMore;
    this.more = more;
    this.rv = rv;
    this.vBlank = vBlank;
  }

  public abstract void setEntity(@Nullable BusinessGTLItem entity);

  @Nullable
  public BusinessGTLItem getEntity() {
    return mEntity;
  }

  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  @NonNull
  public static ItemBusinessGtlRvMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusinessGtlRvMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlRvMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters, and the
    // caller must add the returned view itself.
    return ViewDataBinding.<ItemBusinessGtlRvMoreBinding>inflateInternal(inflater, R.layout.item_business_gtl_rv_more, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlRvMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlRvMoreBinding>inflateInternal(inflater, R.layout.item_business_gtl_rv_more, null, false, component);
  }

  public static ItemBusinessGtlRvMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessGtlRvMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an inflated item_business_gtl_rv_more layout.
    return (ItemBusinessGtlRvMoreBinding)bind(component, view, R.layout.item_business_gtl_rv_more);
  }
}
