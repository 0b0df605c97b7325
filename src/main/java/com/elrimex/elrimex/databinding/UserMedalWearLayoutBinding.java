/*
 * Abstract binding for the medal-wear screen layout, exposing its title bar, swipe-refresh
 * container and recycler view as final fields; it declares no bindable variables. Static factories
 * inflate R.layout.user_medal_wear_layout or bind to a view already inflated from it. Each
 * overload without a component forwards DataBindingUtil.getDefaultComponent() to the one that
 * takes it.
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

public abstract class UserMedalWearLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Views arrive already located by the subclass; _localFieldCount is the number of observable
   * fields tracked.
   */
  public UserMedalWearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, VerticalSwipeRefreshLayout refreshLayout, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static UserMedalWearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, a non-null root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserMedalWearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserMedalWearLayoutBinding>inflateInternal(inflater, R.layout.user_medal_wear_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UserMedalWearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserMedalWearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<UserMedalWearLayoutBinding>inflateInternal(inflater, R.layout.user_medal_wear_layout, null, false, component);
  }

  public static UserMedalWearLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserMedalWearLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a user_medal_wear_layout; the result is cast to this type.
    return (UserMedalWearLayoutBinding) ViewDataBinding.bind(component, view, R.layout.user_medal_wear_layout);
  }
}
