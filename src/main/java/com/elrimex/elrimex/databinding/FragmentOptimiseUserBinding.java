/*
 * Gives typed access to the single RecyclerView of the fragment_optimise_user layout. Unlike the
 * other bindings in this package it declares no bound variable, so callers only inflate or bind
 * the layout and then work with recyclerView directly.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

public abstract class FragmentOptimiseUserBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * No observables are watched by this layout's own binding logic; _localFieldCount is passed
   * through for the subclass to size its table.
   */
  public FragmentOptimiseUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentOptimiseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; attachToRoot true adds the
    // inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOptimiseUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptimiseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_optimise_user and returns its binding cast to
    // this type.
    return ViewDataBinding.<FragmentOptimiseUserBinding>inflateInternal(inflater, R.layout.fragment_optimise_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOptimiseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false give a detached view with no parent layout params.
    return ViewDataBinding.<FragmentOptimiseUserBinding>inflateInternal(inflater, R.layout.fragment_optimise_user, null, false, component);
  }

  public static FragmentOptimiseUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOptimiseUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Keyed on fragment_optimise_user, so the view should be the root of that layout.
    return (FragmentOptimiseUserBinding)bind(component, view, R.layout.fragment_optimise_user);
  }
}
