/*
 * Exposes three views of hispost_layout as public final fields: a ConstraintLayout, a RecyclerView
 * and a VerticalSwipeRefreshLayout. Static factories build the binding. Each inflate overload ends
 * in inflateInternal, and each bind overload ends in ViewDataBinding.bind, both with
 * R.layout.hispost_layout. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

public abstract class HispostLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout all;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout refreshLayout;

  /**
   * Passes the root and field count to ViewDataBinding first, then stores each view in the field
   * of the same name.
   */
  public HispostLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout all, RecyclerView recyclerView, VerticalSwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static HispostLayoutBinding inflate(@NonNull LayoutInflater inflater) {

    // Delegates with the default component; the resulting root has no parent and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HispostLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {

    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HispostLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

    return ViewDataBinding.<HispostLayoutBinding>inflateInternal(inflater, R.layout.hispost_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HispostLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {

    // With attachToParent true the inflated root is added to container; with false the container
    // only supplies layout parameters.
    return ViewDataBinding.<HispostLayoutBinding>inflateInternal(inflater, R.layout.hispost_layout, container, attachToParent, component);
  }


  public static HispostLayoutBinding bind(@NonNull View view) {

    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HispostLayoutBinding bind(@NonNull View view, @Nullable Object component) {

    // The layout id tells the library which binding to build; the cast holds only for views
    // inflated from hispost_layout.
    return (HispostLayoutBinding)bind(component, view, R.layout.hispost_layout);
  }

}
