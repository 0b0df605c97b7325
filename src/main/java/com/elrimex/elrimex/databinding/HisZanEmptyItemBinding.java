/*
 * Declares the typed binding for the his_zan_empty_item layout, holding one bindable int, mType.
 * The static inflate and bind helpers all route to the data binding library with that layout id,
 * and HisZanEmptyItemBindingImpl supplies setType, which pushes the value to the views.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class HisZanEmptyItemBinding extends ViewDataBinding {
  /**
   * Stays 0 until setType runs; the subclass shows one text for 0 and another for every other
   * value.
   */
  @Bindable
  public int mType;

  public HisZanEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  @NonNull
  public static HisZanEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HisZanEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<HisZanEmptyItemBinding>inflateInternal(inflater, R.layout.his_zan_empty_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HisZanEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HisZanEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // goes.
    return ViewDataBinding.<HisZanEmptyItemBinding>inflateInternal(inflater, R.layout.his_zan_empty_item, null, false, bindingComponent);
  }

  public static HisZanEmptyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HisZanEmptyItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from his_zan_empty_item, since the library picks the
    // binding class by that layout id.
    return (HisZanEmptyItemBinding)bind(bindingComponent, view, R.layout.his_zan_empty_item);
  }
}
