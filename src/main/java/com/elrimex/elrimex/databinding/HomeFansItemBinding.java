/*
 * Gives typed access to the eight views of home_fans_item: two ConstraintLayouts, two ImageViews,
 * three TextViews and a MedalListItemView. The static inflate overloads build the binding through
 * inflateInternal with R.layout.home_fans_item. The bind overloads wrap a view tree that already
 * exists. Overloads lacking a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.MedalListItemView;

public abstract class HomeFansItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout attention;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView brief;

  @NonNull
  public final ImageView img;

  @NonNull
  public final MedalListItemView medal;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ConstraintLayout view;

  /**
   * Expects the views in the declared field order. Once the superclass constructor has run, each
   * argument is stored unchanged in the field of the same name.
   */
  public HomeFansItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout attention, ImageView avatar, TextView brief, ImageView img,
      MedalListItemView medal, TextView name, TextView tv, ConstraintLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attention = attention;
    this.avatar = avatar;
    this.brief = brief;
    this.img = img;
    this.medal = medal;
    this.name = name;
    this.tv = tv;
    this.view = view;
  }

  @NonNull
  public static HomeFansItemBinding inflate(@NonNull LayoutInflater inflater) {

    // Acts like the three-argument form with a null container and no attaching, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFansItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {

    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFansItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

    // Returns a root that no parent owns yet, so the caller must add it to a view tree itself.
    return ViewDataBinding.<HomeFansItemBinding>inflateInternal(inflater, R.layout.home_fans_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomeFansItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {

    // Uses the same layout id as bind below, so both routes yield a binding for home_fans_item.
    return ViewDataBinding.<HomeFansItemBinding>inflateInternal(inflater, R.layout.home_fans_item, container, attachToParent, component);
  }


  public static HomeFansItemBinding bind(@NonNull View view) {

    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFansItemBinding bind(@NonNull View view, @Nullable Object component) {

    // The library reads the layout id to pick the binding; the cast to HomeFansItemBinding holds
    // only for views of that layout.
    return (HomeFansItemBinding)bind(component, view, R.layout.home_fans_item);
  }
}
