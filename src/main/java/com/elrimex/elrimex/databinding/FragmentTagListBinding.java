/*
 * Declares typed handles for the fragment_tag_list layout's two views, a RecyclerView and a
 * VerticalSwipeRefreshLayout, set once by the constructor. The static inflate and bind overloads
 * fill in DataBindingUtil's default component when none is given and forward to inflateInternal or
 * bind with this layout id. Being abstract, it is instantiated only through a subclass that
 * locates the views.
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

public abstract class FragmentTagListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout refreshView;

  public FragmentTagListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView, VerticalSwipeRefreshLayout refreshView) {
    // _localFieldCount sizes the superclass's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.refreshView = refreshView;
  }

  @NonNull
  public static FragmentTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the tree comes back unattached, without layout params from a
    // parent.
    return ViewDataBinding.<FragmentTagListBinding>inflateInternal(inflater, R.layout.fragment_tag_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root.
    return ViewDataBinding.<FragmentTagListBinding>inflateInternal(inflater, R.layout.fragment_tag_list, root, attachToRoot, component);
  }

  public static FragmentTagListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTagListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_tag_list.
    return (FragmentTagListBinding)bind(component, view, R.layout.fragment_tag_list);
  }
}
