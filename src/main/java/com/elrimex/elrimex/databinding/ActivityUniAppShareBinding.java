/*
 * Holds typed references to the RecyclerView and two TextViews of the activity_uni_app_share
 * layout. It also offers static factories that either wrap a view tree that already exists or
 * inflate a new one. Every overload without a component passes DataBindingUtil's default component
 * to the matching overload that takes one. Those overloads call ViewDataBinding.bind or
 * inflateInternal with this layout's id and cast the result to this abstract type.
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

public abstract class ActivityUniAppShareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  /**
   * Receives child views that a concrete subclass has already looked up, so the fields are final
   * and set only here; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ActivityUniAppShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView, TextView tv, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.tv = tv;
    this.tv2 = tv2;
  }

  public static ActivityUniAppShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUniAppShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for the view, so the view must come from
    // activity_uni_app_share for this cast to hold.
    return (ActivityUniAppShareBinding)bind(component, view, R.layout.activity_uni_app_share);
  }

  @NonNull
  public static ActivityUniAppShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUniAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUniAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new tree detached and its top view's layout
    // params unresolved against any parent.
    return (ActivityUniAppShareBinding)inflateInternal(inflater, R.layout.activity_uni_app_share, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUniAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityUniAppShareBinding)inflateInternal(inflater, R.layout.activity_uni_app_share, root, attachToRoot, component);
  }
}
