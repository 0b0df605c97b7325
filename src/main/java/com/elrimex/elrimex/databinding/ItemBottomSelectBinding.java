/*
 * Typed holder for the item_bottom_select layout that exposes the gou image and tip text views
 * plus two bindable inputs: a String entity and a boolean select state. All static inflate and
 * bind methods pass that layout id to ViewDataBinding and return the concrete subclass. Callers
 * then use setEntity and setISelect, whose implementations store into mEntity and mISelect and
 * schedule a rebind.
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

public abstract class ItemBottomSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gou;

  @NonNull
  public final TextView tip;

  /**
   * Null until setEntity runs; getEntity returns it as stored.
   */
  @Bindable
  public String mEntity;

  /**
   * False by default until setISelect is called.
   */
  @Bindable
  public boolean mISelect;

  public ItemBottomSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gou, TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gou = gou;
    this.tip = tip;
  }

  public abstract void setEntity(@Nullable String Entity);

  @Nullable
  public String getEntity() {
    return mEntity;
  }

  public abstract void setISelect(boolean ISelect);

  public boolean getISelect() {
    return mISelect;
  }

  @NonNull
  public static ItemBottomSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes root and attachToRoot through and uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBottomSelectBinding>inflateInternal(inflater, R.layout.item_bottom_select, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemBottomSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBottomSelectBinding>inflateInternal(inflater, R.layout.item_bottom_select, root, attachToRoot, component);
  }

  public static ItemBottomSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type, so view must be the root of an item_bottom_select layout.
    return (ItemBottomSelectBinding)bind(component, view, R.layout.item_bottom_select);
  }
}
