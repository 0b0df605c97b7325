/*
 * Abstract binding for the new_fans_item layout. It holds nine view references: image views, text
 * views, a MedalListItemView and two ConstraintLayouts, one of them the root `view`. The overloads
 * without a component fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those pass R.layout.new_fans_item to ViewDataBinding's inflateInternal or bind, and
 * the result is returned as this type.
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

public abstract class NewFansItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout attention;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView brief;

  @NonNull
  public final ImageView fansNew;

  @NonNull
  public final ImageView img;

  @NonNull
  public final MedalListItemView medal;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tv;

  /**
   * The concrete class fills this from slot 0, so it is the layout's root.
   */
  @NonNull
  public final ConstraintLayout view;

  public NewFansItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout attention, ImageView avatar, TextView brief, ImageView fansNew, ImageView img,
      MedalListItemView medal, TextView name, TextView tv, ConstraintLayout view) {
    // _localFieldCount sets how many observable fields the base class watches; the concrete class
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.attention = attention;
    this.avatar = avatar;
    this.brief = brief;
    this.fansNew = fansNew;
    this.img = img;
    this.medal = medal;
    this.name = name;
    this.tv = tv;
    this.view = view;
  }

  @NonNull
  public static NewFansItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This keeps the given parent and attach flag and adds only the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent provides layout params for the root, and the root is added to it only when
    // attachToParent is true.
    return ViewDataBinding.<NewFansItemBinding>inflateInternal(inflater, R.layout.new_fans_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static NewFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the root is neither attached nor given container layout params.
    return ViewDataBinding.<NewFansItemBinding>inflateInternal(inflater, R.layout.new_fans_item, null, false, component);
  }

  public static NewFansItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewFansItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class's ViewDataBinding result to this layout's type.
    return (NewFansItemBinding)bind(component, view, R.layout.new_fans_item);
  }
}
