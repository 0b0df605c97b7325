/*
 * Binding for fragment_friends_circle_layout that exposes a CircleProgressView and a RecyclerView
 * as final fields. The inflate overloads build the layout through ViewDataBinding.inflateInternal
 * with R.layout.fragment_friends_circle_layout, and bind wraps an already inflated tree. Overloads
 * that omit the component use DataBindingUtil.getDefaultComponent(). The constructor takes
 * progress before recyclerView, and the concrete subclass must follow that order.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.view.progressview.CircleProgressView;

public abstract class FragmentFriendsCircleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views arrive already located; storing them in final fields ties each binding to one view tree
   * for its whole life.
   */
  public FragmentFriendsCircleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleProgressView progress, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentFriendsCircleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent, so the returned root is detached and
    // must be added by the caller.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFriendsCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendsCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's getRoot() is the inflated view; if attachToRoot is true, that view
    // has also been added to root.
    return ViewDataBinding.<FragmentFriendsCircleLayoutBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.fragment_friends_circle_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFriendsCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFriendsCircleLayoutBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.fragment_friends_circle_layout, null, false, component);
  }

  public static FragmentFriendsCircleLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFriendsCircleLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_friends_circle_layout.
    return (FragmentFriendsCircleLayoutBinding)bind(component, view, com.elrimex.elrimex.R.layout.fragment_friends_circle_layout);
  }
}
