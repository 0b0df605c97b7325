/*
 * Declares typed fields for six views of the fragment_optimise_empty layout, with static helpers
 * that inflate that layout or bind an existing view to it. The constructor only stores the views
 * it is handed. The overloads without a component fill in DataBindingUtil's default component and
 * hand off to the deprecated ones, which call ViewDataBinding.inflateInternal or bind with the
 * layout id.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

public abstract class FragmentOptimiseEmptyBinding extends ViewDataBinding {

  @NonNull
  public final View divider;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView emptyView;

  @NonNull
  public final android.widget.RelativeLayout r;

  @NonNull
  public final TextView t;

  @NonNull
  public final View v;

  /**
   * Each view is stored as given, in the order divider, empty, emptyView, r, t, v; two pairs share
   * a type, so a swapped argument would not be caught by the compiler.
   */
  public FragmentOptimiseEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TextView empty, RecyclerView emptyView, RelativeLayout r,
      TextView t, View v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.empty = empty;
    this.emptyView = emptyView;
    this.r = r;
    this.t = t;
    this.v = v;
  }

  @NonNull
  public static FragmentOptimiseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOptimiseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptimiseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOptimiseEmptyBinding>inflateInternal(inflater, R.layout.fragment_optimise_empty, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOptimiseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOptimiseEmptyBinding>inflateInternal(inflater, R.layout.fragment_optimise_empty, root, attachToRoot, component);
  }

  /**
   * Binds to a view inflated from fragment_optimise_empty, the layout id used in the overload
   * below.
   */
  public static FragmentOptimiseEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOptimiseEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOptimiseEmptyBinding)bind(component, view, R.layout.fragment_optimise_empty);
  }
}
