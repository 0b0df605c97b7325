/*
 * Holds typed references to the list and its pull-to-refresh wrapper from the idle_layout
 * resource. It builds them either by inflating that layout or by binding a view already inflated
 * from it. Each public factory that takes no component fills in DataBindingUtil's default
 * component and delegates to a deprecated overload that accepts one, so inflation and binding each
 * end in a single call into ViewDataBinding.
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
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

public abstract class IdleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout refreshView;

  /**
   * Subclasses supply the two views already looked up from the inflated hierarchy; the fields are
   * final, so they stay fixed for the life of the binding.
   */
  public IdleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, VerticalSwipeRefreshLayout refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @NonNull
  public static IdleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IdleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a binding whose root view is not
    // attached to any view group and has no parent layout params.
    return ViewDataBinding.<IdleLayoutBinding>inflateInternal(inflater, R.layout.idle_layout, null, false, component);
  }

  @Deprecated
  public static IdleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (IdleLayoutBinding)bind(component, view, R.layout.idle_layout);
  }

  @Deprecated
  @NonNull
  public static IdleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IdleLayoutBinding>inflateInternal(inflater, R.layout.idle_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IdleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IdleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
