/*
 * Declares the typed binding for the designer list item layout. Seven view references are fixed by
 * the constructor, and one mutable designer entity lives in mEntity. The subclass implements
 * setEntity and also schedules the rebind. The static inflate and bind overloads route through
 * ViewDataBinding with the layout id item_business_gtl_designer_item.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData;

public abstract class ItemBusinessGtlDesignerItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView img;

  @NonNull
  public final View middle;

  @NonNull
  public final TextView name;

  @NonNull
  public final View vBlank;

  /**
   * Set through setEntity. getEntity returns whatever was last set, even before the views have
   * been rebound.
   */
  @Bindable
  public GetBoardAdditionalResponseData.DesignersEntity mEntity;

  /**
   * Receives views already mapped from the layout. The argument order must match the subclass's
   * casts of its bindings array.
   */
  public ItemBusinessGtlDesignerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, CardView cv, TextView des, ImageView img,
      View middle, TextView name, View vBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.cv = cv;
    this.des = des;
    this.img = img;
    this.middle = middle;
    this.name = name;
    this.vBlank = vBlank;
  }

  public abstract void setEntity(@Nullable GetBoardAdditionalResponseData.DesignersEntity entity);

  @Nullable
  public GetBoardAdditionalResponseData.DesignersEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemBusinessGtlDesignerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot true adds the inflated view to root, and
    // a non-null root supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusinessGtlDesignerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlDesignerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_business_gtl_designer_item and returns the binding tied to its root view.
    return ViewDataBinding.<ItemBusinessGtlDesignerItemBinding>inflateInternal(inflater, R.layout.item_business_gtl_designer_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusinessGtlDesignerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBusinessGtlDesignerItemBinding>inflateInternal(inflater, R.layout.item_business_gtl_designer_item, null, false, component);
  }

  public static ItemBusinessGtlDesignerItemBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout and casts the resolved binding to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusinessGtlDesignerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBusinessGtlDesignerItemBinding)bind(component, view, R.layout.item_business_gtl_designer_item);
  }
}
