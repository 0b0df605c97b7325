/*
 * Holds five views of R.layout.fragment_recommend_home: the FrameLayout container, the
 * RecyclerView recycleview, the VerticalSwipeRefreshLayout refreshlayout, the ImageView signShake
 * and the TextView test. Instances come from the static factories. inflate creates the view tree
 * from the layout resource, and bind wraps an existing tree. Both route through ViewDataBinding
 * with either a supplied component or DataBindingUtil.getDefaultComponent(). The fields are final
 * and set once by the constructor, so a binding keeps pointing at the views of the tree it was
 * made for.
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
 * Views and variables of R.layout.fragment_recommend_home; FragmentRecommendHomeBindingImpl supplies the bindings.
 */
public abstract class FragmentRecommendHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleview;

  @NonNull
  public final com.elrimex.elrimex.view.VerticalSwipeRefreshLayout refreshlayout;

  @NonNull
  public final android.widget.ImageView signShake;

  @NonNull
  public final android.widget.TextView test;

  /**
   * _localFieldCount is the number of observable fields the base class will watch for this
   * binding. The view parameters must follow the order in which the subclass passes its cast
   * slots.
   */
  protected FragmentRecommendHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container,
      androidx.recyclerview.widget.RecyclerView recycleview,
      com.elrimex.elrimex.view.VerticalSwipeRefreshLayout refreshlayout,
      android.widget.ImageView signShake,
      android.widget.TextView test) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recycleview = recycleview;
    this.refreshlayout = refreshlayout;
    this.signShake = signShake;
    this.test = test;
  }

  @NonNull
  public static FragmentRecommendHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component overload. With a non-null root and attachToRoot false, the view takes
    // root's layout params but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendHomeBinding>inflateInternal(inflater, R.layout.fragment_recommend_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendHomeBinding>inflateInternal(inflater, R.layout.fragment_recommend_home, null, false, component);
  }

  /**
   * Wraps a view inflated from fragment_recommend_home without inflating it again. The result is
   * cast, so the view must come from that layout.
   */
  public static FragmentRecommendHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding create the binding class that matches the view.
    return (FragmentRecommendHomeBinding)bind(component, view, R.layout.fragment_recommend_home);
  }
}
