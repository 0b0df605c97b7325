/*
 * Declares the typed binding for his_zan_month_item with two TextViews, month and year, and two
 * bindable variables, a Date and a HisZanMonthProvider that HisZanMonthItemBindingImpl asks for
 * both display strings. The static inflate and bind helpers all pass R.layout.his_zan_month_item
 * to the data binding library. The abstract setters are where the subclass stores values, sets
 * dirty flags and schedules a rebind.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.HisZanMonthProvider;

import java.util.Date;

public abstract class HisZanMonthItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView month;

  @NonNull
  public final TextView year;

  /**
   * Read only through mModeView; without a provider the date is ignored and both texts become
   * null.
   */
  @Bindable
  public Date mDate;

  @Bindable
  public HisZanMonthProvider mModeView;

  /**
   * month and year arrive from the subclass's bindings array at slots 1 and 2.
   */
  public HisZanMonthItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView month, TextView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.month = month;
    this.year = year;
  }

  public abstract void setDate(@Nullable Date date);

  public abstract void setModeView(@Nullable HisZanMonthProvider modeView);

  @Nullable
  public Date getDate() {
    return mDate;
  }

  @Nullable
  public HisZanMonthProvider getModeView() {
    return mModeView;
  }

  @NonNull
  public static HisZanMonthItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HisZanMonthItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<HisZanMonthItemBinding>inflateInternal(inflater, R.layout.his_zan_month_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HisZanMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HisZanMonthItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return ViewDataBinding.<HisZanMonthItemBinding>inflateInternal(inflater, R.layout.his_zan_month_item, null, false, bindingComponent);
  }

  public static HisZanMonthItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HisZanMonthItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from his_zan_month_item.
    return (HisZanMonthItemBinding)bind(bindingComponent, view, R.layout.his_zan_month_item);
  }
}
