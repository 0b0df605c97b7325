/*
 * Exposes the recyclerView, refreshLayout and included topTab binding of the fragment_hot_topic
 * layout as fields. Static helpers inflate that layout or bind an existing view to it through the
 * data-binding library. Overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated overloads, which do the work with this layout id.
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

public abstract class FragmentHotTopicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout refreshLayout;

  /**
   * This field is the child binding of the included tab layout rather than a plain view, so its
   * own views are reached through it.
   */
  @NonNull
  public final LayoutHotTopicTabBinding topTab;

  /**
   * A subclass supplies the views and the included binding in this order, along with its count of
   * observed local fields.
   */
  public FragmentHotTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, VerticalSwipeRefreshLayout refreshLayout,
      LayoutHotTopicTabBinding topTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topTab = topTab;
  }

  @NonNull
  public static FragmentHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with a null component filled in by default; no parent is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller owns where the root goes.
    return ViewDataBinding.<FragmentHotTopicBinding>inflateInternal(inflater, R.layout.fragment_hot_topic, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot set to true and a root given, the new tree is added to root during
    // inflation.
    return ViewDataBinding.<FragmentHotTopicBinding>inflateInternal(inflater, R.layout.fragment_hot_topic, root, attachToRoot, component);
  }

  public static FragmentHotTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is resolved against the fragment_hot_topic layout id, and the result is cast to
    // this type.
    return (FragmentHotTopicBinding)bind(component, view, R.layout.fragment_hot_topic);
  }
}
