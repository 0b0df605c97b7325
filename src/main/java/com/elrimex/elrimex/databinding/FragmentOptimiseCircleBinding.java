/*
 * Gives typed access to the single RecyclerView of the fragment_optimise_circle layout, with
 * static helpers to inflate or bind it. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with this layout's id.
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

public abstract class FragmentOptimiseCircleBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the list view once; _localFieldCount is handed unchanged to ViewDataBinding.
   */
  public FragmentOptimiseCircleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentOptimiseCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOptimiseCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, only when attachToRoot is true, becomes the parent the
    // new view is added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptimiseCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOptimiseCircleBinding>inflateInternal(inflater, R.layout.fragment_optimise_circle, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOptimiseCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOptimiseCircleBinding>inflateInternal(inflater, R.layout.fragment_optimise_circle, root, attachToRoot, component);
  }

  /**
   * The view must come from fragment_optimise_circle, since that layout id is what the overload
   * below binds against.
   */
  public static FragmentOptimiseCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOptimiseCircleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOptimiseCircleBinding)bind(component, view, R.layout.fragment_optimise_circle);
  }
}
