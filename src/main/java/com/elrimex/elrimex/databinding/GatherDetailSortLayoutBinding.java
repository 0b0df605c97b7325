/*
 * Binds the gather_detail_sort_layout layout to two ImageView decorations and a sort TextView, and
 * carries a GatherViewModel whose values a subclass pushes into those views. The views are handed
 * in once through the constructor and never change, while the view model is swapped through the
 * abstract setViewModel. The two inflate overloads without a component delegate to the two that
 * pass one, and only those call ViewDataBinding.inflateInternal with this layout resource. The
 * bind overloads wrap a view that is already inflated.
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
import com.elrimex.elrimex.kotlin.viewModel.GatherViewModel;

public abstract class GatherDetailSortLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView decorate1;

  @NonNull
  public final ImageView decorate2;

  @NonNull
  public final TextView sort;

  /**
   * Current view model; read back by getViewModel and by the subclass when it rebinds, and null
   * until setViewModel is called.
   */
  @Bindable
  public GatherViewModel mViewModel;

  /**
   * Stores the child views found by the caller; _localFieldCount tells the base class how many
   * observable slots the subclass will track.
   */
  public GatherDetailSortLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView decorate1, ImageView decorate2, TextView sort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decorate1 = decorate1;
    this.decorate2 = decorate2;
    this.sort = sort;
  }

  /**
   * Subclasses store the model, mark it dirty and schedule a rebind; a null model is allowed.
   */
  public abstract void setViewModel(@Nullable GatherViewModel viewModel);

  @Nullable
  public GatherViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GatherDetailSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GatherDetailSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatherDetailSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads accept an explicit binding component; attachToRoot follows the
    // usual LayoutInflater rules for root.
    return ViewDataBinding.<GatherDetailSortLayoutBinding>inflateInternal(inflater, R.layout.gather_detail_sort_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GatherDetailSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated layout is not attached anywhere.
    return ViewDataBinding.<GatherDetailSortLayoutBinding>inflateInternal(inflater, R.layout.gather_detail_sort_layout, null, false, component);
  }

  public static GatherDetailSortLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GatherDetailSortLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, so the view must come from this same layout for the cast to
    // hold.
    return (GatherDetailSortLayoutBinding)bind(component, view, R.layout.gather_detail_sort_layout);
  }
}
