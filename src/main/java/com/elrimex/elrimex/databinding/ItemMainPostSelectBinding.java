/*
 * Declares the view fields and factory methods of a list item that shows a ModelInfoEntity: a card
 * with an image, a name label, a row container and a blank view under a ConstraintLayout. The
 * entity sits in the bindable mEntity field, and the subclass's setEntity stores it and schedules
 * the text update. Every inflate and bind overload ends in the library's inflateInternal or bind
 * with R.layout.item_main_post_select, using the default binding component when none is given.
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
import com.elrimex.elrimex.postmodel.postmodeldata.ModelInfoEntity;

public abstract class ItemMainPostSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivItemImg;

  @NonNull
  public final LinearLayout llItemPostSelectRentHouse;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final View vBlank;

  /**
   * Read back by getEntity; it stays null until setEntity is called.
   */
  @Bindable
  public ModelInfoEntity mEntity;

  public ItemMainPostSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, CardView cv, ImageView ivItemImg, LinearLayout llItemPostSelectRentHouse,
      TextView tvItemName, View vBlank) {
    // The local field count is the number of observable fields the binding watches; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.cv = cv;
    this.ivItemImg = ivItemImg;
    this.llItemPostSelectRentHouse = llItemPostSelectRentHouse;
    this.tvItemName = tvItemName;
    this.vBlank = vBlank;
  }

  public abstract void setEntity(@Nullable ModelInfoEntity Entity);

  @Nullable
  public ModelInfoEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemMainPostSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMainPostSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainPostSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMainPostSelectBinding>inflateInternal(inflater, R.layout.item_main_post_select, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemMainPostSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMainPostSelectBinding>inflateInternal(inflater, R.layout.item_main_post_select, root, attachToRoot, component);
  }

  public static ItemMainPostSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainPostSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to return for this view.
    return (ItemMainPostSelectBinding)bind(component, view, R.layout.item_main_post_select);
  }
}
