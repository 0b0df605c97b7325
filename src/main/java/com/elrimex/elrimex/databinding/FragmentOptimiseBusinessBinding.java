/*
 * Gives typed access to the one RecyclerView in the fragment_optimise_business layout, with static
 * helpers that inflate that layout or attach this binding to a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work through ViewDataBinding.inflateInternal or bind with
 * this layout's id.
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

public abstract class FragmentOptimiseBusinessBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The local field count goes straight to ViewDataBinding; the list reference is set once here
   * and is final.
   */
  public FragmentOptimiseBusinessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentOptimiseBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOptimiseBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptimiseBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOptimiseBusinessBinding>inflateInternal(inflater, R.layout.fragment_optimise_business, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOptimiseBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOptimiseBusinessBinding>inflateInternal(inflater, R.layout.fragment_optimise_business, root, attachToRoot, component);
  }

  /**
   * Expects a view whose layout is fragment_optimise_business, the layout id passed in the
   * overload below.
   */
  public static FragmentOptimiseBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOptimiseBusinessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOptimiseBusinessBinding)bind(component, view, R.layout.fragment_optimise_business);
  }
}
