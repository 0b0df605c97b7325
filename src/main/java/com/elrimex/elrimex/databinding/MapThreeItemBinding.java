/*
 * Exposes typed handles for the map_three_item layout: arrow, card, background container and two
 * text lines. It also holds one bindable ItemListBean entity. The inflate overloads all end in
 * inflateInternal with that layout id, and the shorter ones fill in the default binding component.
 * The bind overloads cast the base bind result for the same id. Subclasses implement setEntity so
 * that a new entity schedules a view update.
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
import com.elrimex.elrimex.communication.data.ItemListBean;

public abstract class MapThreeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CardView card0;

  /**
   * The implementation fills this from slot 0, so it is the layout's root view.
   */
  @NonNull
  public final ConstraintLayout itemBg;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  /**
   * Holds the item shown in this row; it is written only through setEntity so a rebind can be
   * scheduled with it.
   */
  @Bindable
  public ItemListBean mEntity;

  /**
   * View handles are final and assigned once from the subclass's mapped array.
   */
  public MapThreeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, CardView card0, ConstraintLayout itemBg, TextView tip1, TextView tip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.card0 = card0;
    this.itemBg = itemBg;
    this.tip1 = tip1;
    this.tip2 = tip2;
  }

  public abstract void setEntity(@Nullable ItemListBean entity);

  @Nullable
  public ItemListBean getEntity() {
    return mEntity;
  }

  @NonNull
  public static MapThreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapThreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapThreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapThreeItemBinding>inflateInternal(inflater, R.layout.map_three_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MapThreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapThreeItemBinding>inflateInternal(inflater, R.layout.map_three_item, null, false, component);
  }

  /**
   * Expects a view inflated from map_three_item, since the lookup below is keyed to that layout
   * id.
   */
  public static MapThreeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapThreeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapThreeItemBinding)bind(component, view, R.layout.map_three_item);
  }
}
