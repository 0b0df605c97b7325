/*
 * Exposes the becomeVip text view, the RecyclerView and the VerticalSwipeRefreshLayout of
 * love_and_visitor_fragment as typed fields. Static factories either inflate the layout or bind to
 * an existing view of it. All of them route to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

public abstract class LoveAndVisitorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView becomeVip;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final VerticalSwipeRefreshLayout refreshlayout;

  /**
   * Receives views already located by the subclass; the fields are final and set only here.
   */
  public LoveAndVisitorFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView becomeVip, RecyclerView recycleview,
      VerticalSwipeRefreshLayout refreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.becomeVip = becomeVip;
    this.recycleview = recycleview;
    this.refreshlayout = refreshlayout;
  }

  @NonNull
  public static LoveAndVisitorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views detached from any parent, the same as the three-argument overload with a
    // null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoveAndVisitorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoveAndVisitorFragmentBinding>inflateInternal(inflater, R.layout.love_and_visitor_fragment, null, false, component);
  }

  @NonNull
  public static LoveAndVisitorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoveAndVisitorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout parameters, and attachToRoot decides whether the
    // new view is added to it.
    return ViewDataBinding.<LoveAndVisitorFragmentBinding>inflateInternal(inflater, R.layout.love_and_visitor_fragment, root, attachToRoot, component);
  }

  public static LoveAndVisitorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoveAndVisitorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from love_and_visitor_fragment; the layout id tells the
    // library which binding class to create.
    return (LoveAndVisitorFragmentBinding)bind(component, view, R.layout.love_and_visitor_fragment);
  }
}
