/*
 * Exposes the four views of R.layout.user_blacklist_layout (a VerticalSwipeRefreshLayout, a
 * RecyclerView, a TitleBar and a plain View) as final fields, with static factories for the
 * binding. The inflate overloads build the layout through inflateInternal, and the bind overloads
 * attach to a tree that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the concrete subclass supplies the views through the
 * protected constructor.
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
 * Views of R.layout.user_blacklist_layout.
 */
public abstract class UserBlacklistLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.elrimex.elrimex.view.VerticalSwipeRefreshLayout pullrefreshView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.elrimex.elrimex.view.TitleBar titleBar;

  @NonNull
  public final android.view.View vTopBlank;

  /**
   * _localFieldCount tells the superclass how many observable fields to track; the subclass passes
   * 0.
   */
  protected UserBlacklistLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.elrimex.elrimex.view.VerticalSwipeRefreshLayout pullrefreshView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.elrimex.elrimex.view.TitleBar titleBar,
      android.view.View vTopBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullrefreshView = pullrefreshView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.vTopBlank = vTopBlank;
  }

  @NonNull
  public static UserBlacklistLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserBlacklistLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserBlacklistLayoutBinding>inflateInternal(inflater, R.layout.user_blacklist_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UserBlacklistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserBlacklistLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout parameters of the layout's root element are not resolved against
    // any container.
    return ViewDataBinding.<UserBlacklistLayoutBinding>inflateInternal(inflater, R.layout.user_blacklist_layout, null, false, component);
  }

  public static UserBlacklistLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserBlacklistLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under the user_blacklist_layout id and casts it to this
    // type.
    return (UserBlacklistLayoutBinding)bind(component, view, R.layout.user_blacklist_layout);
  }
}
