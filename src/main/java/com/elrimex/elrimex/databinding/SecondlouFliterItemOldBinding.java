/*
 * Abstract binding for the older filter item layout that exposes filterLayout and holds the
 * bindable FilterInfo item. The static factories inflate secondlou_fliter_item_old or bind an
 * existing view. The overloads without a component fall back to DataBindingUtil's default
 * component. setItem is implemented elsewhere and is expected to both store the item and schedule
 * a rebind.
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

public abstract class SecondlouFliterItemOldBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout filterLayout;

  /**
   * getItem returns this field. Assigning it directly, rather than through setItem, leaves the
   * views unrefreshed because no dirty bit is set.
   */
  @Bindable
  public FilterInfo mItem;

  public SecondlouFliterItemOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout filterLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterLayout = filterLayout;
  }

  /**
   * Implementations must keep mItem current and request a rebind.
   */
  public abstract void setItem(@Nullable FilterInfo item);

  @Nullable
  public FilterInfo getItem() {
    return mItem;
  }

  @NonNull
  public static SecondlouFliterItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SecondlouFliterItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecondlouFliterItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // secondlou_fliter_item_old is the layout id that selects both the layout to inflate and the
    // binding class for the result.
    return ViewDataBinding.<SecondlouFliterItemOldBinding>inflateInternal(inflater, R.layout.secondlou_fliter_item_old, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SecondlouFliterItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SecondlouFliterItemOldBinding>inflateInternal(inflater, R.layout.secondlou_fliter_item_old, null, false, component);
  }

  public static SecondlouFliterItemOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SecondlouFliterItemOldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a secondlou_fliter_item_old layout for the cast to this type to
    // hold.
    return (SecondlouFliterItemOldBinding)bind(component, view, R.layout.secondlou_fliter_item_old);
  }
}
