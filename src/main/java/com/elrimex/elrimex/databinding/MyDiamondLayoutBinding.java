/*
 * Exposes the three views of the my_diamond_layout resource (a title bar, a vertical swipe-refresh
 * container and a RecyclerView) as final fields. It also offers static factories that either
 * inflate that layout or attach to a view already inflated from it. Every factory ends in the
 * ViewDataBinding helpers with R.layout.my_diamond_layout. The concrete MyDiamondLayoutBindingImpl
 * finds the views and passes them to the constructor.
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
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

public abstract class MyDiamondLayoutBinding extends ViewDataBinding {
  @NonNull
  public final VerticalSwipeRefreshLayout pullrefreshView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The subclass passes the views it located in the inflated hierarchy, and the base only stores
   * them, with no lookup of its own.
   */
  public MyDiamondLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalSwipeRefreshLayout pullrefreshView, RecyclerView recyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullrefreshView = pullrefreshView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public static MyDiamondLayoutBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil, which is null unless the app has registered
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyDiamondLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library check that the view came from my_diamond_layout, and the cast
    // relies on the library returning the binding class registered for that id.
    return (MyDiamondLayoutBinding)bind(component, view, R.layout.my_diamond_layout);
  }

  @NonNull
  public static MyDiamondLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyDiamondLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDiamondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, without layout
    // parameters from a parent, and the caller must add it to a container.
    return (MyDiamondLayoutBinding)ViewDataBinding.<MyDiamondLayoutBinding>inflateInternal(inflater, R.layout.my_diamond_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MyDiamondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MyDiamondLayoutBinding)ViewDataBinding.<MyDiamondLayoutBinding>inflateInternal(inflater, R.layout.my_diamond_layout, root, attachToRoot, component);
  }
}
