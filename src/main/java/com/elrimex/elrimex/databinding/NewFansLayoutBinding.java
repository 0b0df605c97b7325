/*
 * Abstract binding for new_fans_layout. It exposes five views: an ImageView, a ConstraintLayout
 * with a TextView, a RecyclerView and a VerticalSwipeRefreshLayout. The overloads without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those pass R.layout.new_fans_layout to ViewDataBinding's inflateInternal or bind, and the result
 * is cast back to this type.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

public abstract class NewFansLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView myMemberRefresh;

  @NonNull
  public final ConstraintLayout myNoMember;

  @NonNull
  public final TextView noTxt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout refreshView;

  public NewFansLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView myMemberRefresh, ConstraintLayout myNoMember, TextView noTxt,
      RecyclerView recyclerView, VerticalSwipeRefreshLayout refreshView) {
    // _localFieldCount is passed straight to the base class, which uses it to size its tracking of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.myMemberRefresh = myMemberRefresh;
    this.myNoMember = myNoMember;
    this.noTxt = noTxt;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @NonNull
  public static NewFansLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the overload with no parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewFansLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent and attach flag are kept as given; only the default component is added.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewFansLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent provides layout params for the root, and the root is added to parent only when
    // attachToParent is true.
    return ViewDataBinding.<NewFansLayoutBinding>inflateInternal(inflater, R.layout.new_fans_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static NewFansLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root gets no container layout params and stays detached.
    return ViewDataBinding.<NewFansLayoutBinding>inflateInternal(inflater, R.layout.new_fans_layout, null, false, component);
  }

  public static NewFansLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewFansLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id, so the result is cast to
    // this type.
    return (NewFansLayoutBinding)bind(component, view, R.layout.new_fans_layout);
  }
}
