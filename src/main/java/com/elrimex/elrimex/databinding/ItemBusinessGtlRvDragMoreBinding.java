/*
 * Declares the typed view references and the bindable state for the item_business_gtl_rv_drag_more
 * layout. setEntity and setType are left abstract so that a concrete subclass sets its own dirty
 * bits and schedules a rebind. The getters return the last stored mEntity and mType directly. All
 * inflate overloads end in inflateInternal for that layout, supplying DataBindingUtil's default
 * component when none is given, and bind wraps a view that is already inflated.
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
import com.elrimex.elrimex.view.draglibrary.DragContainer;

public abstract class ItemBusinessGtlRvDragMoreBinding extends ViewDataBinding {
  /**
   * These are public fields. Writing one directly bypasses the setter, so no dirty bit is set and
   * no rebind is queued.
   */
  @Bindable
  public BusinessGTLItem mEntity;

  @Bindable
  public int mType;

  @NonNull
  public final DragContainer dc;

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
   * Each view arrives already resolved from the inflated tree by the subclass, and is stored in a
   * final, non-null field.
   */
  public ItemBusinessGtlRvDragMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DragContainer dc, ImageView ivMore, LinearLayout llMore, TextView more,
      RecyclerView rv, View vBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dc = dc;
    this.ivMore = ivMore;
    this.llMore = llMore;
    this.more = more;
    this.rv = rv;
    this.vBlank = vBlank;
  }

  /**
   * getEntity returns whatever an implementation of this setter last stored in mEntity.
   */
  public abstract void setEntity(@Nullable BusinessGTLItem entity);

  @Nullable
  public BusinessGTLItem getEntity() {
    return mEntity;
  }

  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  /**
   * With no parent, inflation gives the root view no layout params from a container.
   */
  @NonNull
  public static ItemBusinessGtlRvDragMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusinessGtlRvDragMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlRvDragMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlRvDragMoreBinding>inflateInternal(inflater, R.layout.item_business_gtl_rv_drag_more, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlRvDragMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlRvDragMoreBinding>inflateInternal(inflater, R.layout.item_business_gtl_rv_drag_more, null, false, component);
  }

  public static ItemBusinessGtlRvDragMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessGtlRvDragMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBusinessGtlRvDragMoreBinding)bind(component, view, R.layout.item_business_gtl_rv_drag_more);
  }
}
