/*
 * Abstract binding for item_business_gtl_teacher: six views plus two bindable values, a
 * BusinessGTLItem and an int type. The getters read mEntity and mType directly. Setting them is
 * left to the subclass, so it can mark dirty bits and schedule a rebind. The static inflate and
 * bind overloads resolve a missing component to DataBindingUtil's default and finish in
 * ViewDataBinding with this layout id, casting the result to this type.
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

public abstract class ItemBusinessGtlTeacherBinding extends ViewDataBinding {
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

  @Bindable
  public BusinessGTLItem mEntity;

  /**
   * Chooses the footer mode in the subclass. Type 0 shows a view-more text with the entity's tab
   * type name. Type 1 shows one toggle text with a down icon, and any other value shows the other
   * text with an up icon.
   */
  @Bindable
  public int mType;

  /**
   * The six views are passed in the order the subclass reads them from its bindings array.
   */
  public ItemBusinessGtlTeacherBinding(Object _bindingComponent, View _root,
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

  public abstract void setEntity(@Nullable BusinessGTLItem entity);

  @Nullable
  public BusinessGTLItem getEntity() {
    return mEntity;
  }

  /**
   * Subclasses must mark the type dirty and request a rebind, or the footer keeps its old text and
   * icon.
   */
  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  @NonNull
  public static ItemBusinessGtlTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusinessGtlTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlTeacherBinding>inflateInternal(inflater, R.layout.item_business_gtl_teacher, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates unattached, with no parent view group.
    return ViewDataBinding.<ItemBusinessGtlTeacherBinding>inflateInternal(inflater, R.layout.item_business_gtl_teacher, null, false, component);
  }

  public static ItemBusinessGtlTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessGtlTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_business_gtl_teacher.
    return (ItemBusinessGtlTeacherBinding)bind(component, view, R.layout.item_business_gtl_teacher);
  }
}
