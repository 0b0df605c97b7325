/*
 * Abstract binding for a filter item layout that exposes picLayout and holds the bindable
 * FilterInfo item. The static factories inflate secondlou_fliter_item or bind an existing view.
 * The overloads without a component fall back to DataBindingUtil's default component. setItem is
 * left to the implementation, which also marks the item dirty and schedules a rebind.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.FilterInfo;

public abstract class SecondlouFliterItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout picLayout;

  /**
   * getItem reads this field. Writing it directly skips the dirty marking that setItem performs,
   * so the views would not refresh.
   */
  @Bindable
  public FilterInfo mItem;

  public SecondlouFliterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout picLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picLayout = picLayout;
  }

  /**
   * Implementations must store the item in mItem and trigger a rebind.
   */
  public abstract void setItem(@Nullable FilterInfo item);

  @Nullable
  public FilterInfo getItem() {
    return mItem;
  }

  @NonNull
  public static SecondlouFliterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SecondlouFliterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecondlouFliterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which layout is inflated and which binding class backs the
    // result.
    return ViewDataBinding.<SecondlouFliterItemBinding>inflateInternal(inflater, R.layout.secondlou_fliter_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SecondlouFliterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SecondlouFliterItemBinding>inflateInternal(inflater, R.layout.secondlou_fliter_item, null, false, component);
  }

  public static SecondlouFliterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SecondlouFliterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a secondlou_fliter_item layout for the cast to hold.
    return (SecondlouFliterItemBinding)bind(component, view, R.layout.secondlou_fliter_item);
  }
}
