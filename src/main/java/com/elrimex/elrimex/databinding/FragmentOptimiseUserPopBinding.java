/*
 * Holds a non-null handle to the LinearLayout filterLayout of R.layout.fragment_optimise_user_pop
 * and offers static ways to inflate or attach a binding for that layout. The inflate and bind
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads. Those pass the layout id to inflateInternal or bind.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

/**
 * Views of R.layout.fragment_optimise_user_pop.
 */
public abstract class FragmentOptimiseUserPopBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout filterLayout;

  /**
   * The concrete subclass supplies the view it mapped for filter_layout.
   */
  protected FragmentOptimiseUserPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout filterLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterLayout = filterLayout;
  }

  @NonNull
  public static FragmentOptimiseUserPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptimiseUserPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOptimiseUserPopBinding>inflateInternal(inflater, R.layout.fragment_optimise_user_pop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOptimiseUserPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptimiseUserPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root to a view
    // hierarchy itself.
    return ViewDataBinding.<FragmentOptimiseUserPopBinding>inflateInternal(inflater, R.layout.fragment_optimise_user_pop, null, false, component);
  }

  public static FragmentOptimiseUserPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOptimiseUserPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of this layout.
    return (FragmentOptimiseUserPopBinding)bind(component, view, R.layout.fragment_optimise_user_pop);
  }
}
