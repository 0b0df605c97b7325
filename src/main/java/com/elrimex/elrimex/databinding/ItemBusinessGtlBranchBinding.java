/*
 * Binds the item_business_gtl_branch layout. It keeps the head ConstraintLayout and the rv
 * RecyclerView from that layout, plus a bindable BusinessGTLItem; a concrete subclass supplies
 * setEntity and the binding work. Each static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and the shorter ones fill in
 * DataBindingUtil's default component, so every creation path yields the same kind of binding.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.BusinessGTLItem;

public abstract class ItemBusinessGtlBranchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final RecyclerView rv;

  /**
   * Returned by getEntity. This class never writes it, so its value comes from the subclass's
   * setEntity or from a direct assignment, since the field is public.
   */
  @Bindable
  public BusinessGTLItem mEntity;

  /**
   * The view arguments come from the tree the subclass maps, and _localFieldCount sizes the
   * observable-field slots that ViewDataBinding keeps.
   */
  public ItemBusinessGtlBranchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout head, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.rv = rv;
  }

  public abstract void setEntity(@Nullable BusinessGTLItem entity);

  @Nullable
  public BusinessGTLItem getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemBusinessGtlBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusinessGtlBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusinessGtlBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemBusinessGtlBranchBinding>inflateInternal(inflater, R.layout.item_business_gtl_branch, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBusinessGtlBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the inflated view has no parent until the caller
    // attaches it.
    return ViewDataBinding.<ItemBusinessGtlBranchBinding>inflateInternal(inflater, R.layout.item_business_gtl_branch, null, false, component);
  }

  public static ItemBusinessGtlBranchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessGtlBranchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_business_gtl_branch layout, because the cast
    // takes the binding found for that layout id to be of this type.
    return (ItemBusinessGtlBranchBinding)bind(component, view, R.layout.item_business_gtl_branch);
  }
}
