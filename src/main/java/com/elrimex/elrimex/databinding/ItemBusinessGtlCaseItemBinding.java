/*
 * Binds the item_business_gtl_case_item layout. It exposes six views (cl, cv, img, tags, title,
 * vBlank) and a bindable Albums entry from GetBoardAdditionalResponseData, while the subclass
 * implements setEntity and decides what reaches the views. The static inflate and bind overloads
 * all resolve to ViewDataBinding with this layout id, and the shorter forms pass DataBindingUtil's
 * default component.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData;

public abstract class ItemBusinessGtlCaseItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout tags;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vBlank;

  /**
   * Read by getEntity. It is public, so an assignment made here directly bypasses the subclass's
   * setEntity and whatever rebind that triggers.
   */
  @Bindable
  public GetBoardAdditionalResponseData.Albums mEntity;

  /**
   * The views are handed in already resolved from the layout tree, and the subclass passes 0 for
   * _localFieldCount because it observes no fields.
   */
  public ItemBusinessGtlCaseItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, CardView cv, ImageView img, LinearLayout tags,
      TextView title, View vBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.cv = cv;
    this.img = img;
    this.tags = tags;
    this.title = title;
    this.vBlank = vBlank;
  }

  public abstract void setEntity(@Nullable GetBoardAdditionalResponseData.Albums entity);

  @Nullable
  public GetBoardAdditionalResponseData.Albums getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemBusinessGtlCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusinessGtlCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBusinessGtlCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root only lends layout parameters unless attachToRoot is true, in which case the
    // inflated item is added to it.
    return ViewDataBinding.<ItemBusinessGtlCaseItemBinding>inflateInternal(inflater, R.layout.item_business_gtl_case_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBusinessGtlCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form gives no parent, so the returned view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ItemBusinessGtlCaseItemBinding>inflateInternal(inflater, R.layout.item_business_gtl_case_item, null, false, component);
  }

  public static ItemBusinessGtlCaseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessGtlCaseItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_business_gtl_case_item layout, because the cast assumes
    // the binding found for that id is this type.
    return (ItemBusinessGtlCaseItemBinding)bind(component, view, R.layout.item_business_gtl_case_item);
  }
}
