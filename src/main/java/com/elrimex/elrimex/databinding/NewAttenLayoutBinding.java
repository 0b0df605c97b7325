/*
 * Abstract binding for new_atten_layout. It holds typed references to an AutoCompleteTextView
 * search field, an ImageView named clear, a VerticalSwipeRefreshLayout and a RecyclerView. Callers
 * get an instance through inflate or bind. The overloads without a component fill in
 * DataBindingUtil's default component and hand off to the deprecated overloads. Those pass
 * R.layout.new_atten_layout to ViewDataBinding's inflateInternal or bind.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

public abstract class NewAttenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clear;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout refreshView;

  @NonNull
  public final AutoCompleteTextView searchText;

  public NewAttenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clear, RecyclerView mRecyclerView, VerticalSwipeRefreshLayout refreshView,
      AutoCompleteTextView searchText) {
    // _localFieldCount sets how many observable fields the base class watches; the concrete class
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.mRecyclerView = mRecyclerView;
    this.refreshView = refreshView;
    this.searchText = searchText;
  }

  @NonNull
  public static NewAttenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This calls the overload that has no parent, so the root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewAttenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewAttenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent provides layout params for the root, and it is added to parent only when
    // attachToParent is true.
    return ViewDataBinding.<NewAttenLayoutBinding>inflateInternal(inflater, R.layout.new_atten_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static NewAttenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root gets no container layout params.
    return ViewDataBinding.<NewAttenLayoutBinding>inflateInternal(inflater, R.layout.new_atten_layout, null, false, component);
  }

  public static NewAttenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewAttenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so it is cast to this layout's type.
    return (NewAttenLayoutBinding)bind(component, view, R.layout.new_atten_layout);
  }
}
