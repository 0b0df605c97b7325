/*
 * Declares the views and bindable variables of the seeding item layout, plus static ways to create
 * its binding. The six view fields are final and filled once by the constructor. position, entity
 * and modeView are public fields that subclasses write through the abstract setters. Each inflate
 * or bind overload without a component argument passes DataBindingUtil's default component to the
 * overload that takes one, which hands R.layout.seeding_item_layout to ViewDataBinding.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SeedingAdapter;
import com.elrimex.elrimex.model.ThreadNormalData;

public abstract class SeedingItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView zanIcon;

  @NonNull
  public final TextView zanNum;

  /**
   * The getters return whatever the setters last stored: 0 or null before the first set.
   */
  @Bindable
  public int position;

  @Bindable
  public ThreadNormalData entity;

  @Bindable
  public SeedingAdapter modeView;

  /**
   * _localFieldCount is how many observable slots the subclass tracks.
   */
  public SeedingItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView img, TextView name, TextView title, ImageView zanIcon,
      TextView zanNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.img = img;
    this.name = name;
    this.title = title;
    this.zanIcon = zanIcon;
    this.zanNum = zanNum;
  }

  /**
   * The implementation decides whether a new value schedules a rebind.
   */
  public abstract void setPosition(int position);

  public abstract void setEntity(@Nullable ThreadNormalData entity);

  public abstract void setModeView(@Nullable SeedingAdapter modeView);

  public int getPosition() {
    return position;
  }

  @Nullable
  public ThreadNormalData getEntity() {
    return entity;
  }

  @Nullable
  public SeedingAdapter getModeView() {
    return modeView;
  }

  @NonNull
  public static SeedingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated layout is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SeedingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from seeding_item_layout, using the default component.
   */
  public static SeedingItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeedingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeedingItemLayoutBinding>inflateInternal(inflater, R.layout.seeding_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SeedingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent passed, no container supplies layout params for the inflated root.
    return ViewDataBinding.<SeedingItemLayoutBinding>inflateInternal(inflater, R.layout.seeding_item_layout, null, false, component);
  }

  @Deprecated
  public static SeedingItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SeedingItemLayoutBinding)bind(component, view, R.layout.seeding_item_layout);
  }
}
