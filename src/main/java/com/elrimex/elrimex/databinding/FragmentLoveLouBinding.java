/*
 * Exposes ten views from the fragment_love_lou layout as fields: an image, a scroller layout, two
 * linear layouts, a plain view, a RecyclerView, a refresh layout, a relative layout and two text
 * views. It creates bindings for that layout through the data-binding library. Each overload
 * without a component uses DataBindingUtil's default component and forwards to a deprecated
 * overload that takes one. That overload inflates fragment_love_lou or binds an existing view with
 * this layout id. A concrete subclass finds the views and hands them to the constructor.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.ConsecutiveScrollerLayout;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

public abstract class FragmentLoveLouBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConsecutiveScrollerLayout csl;

  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout refreshView;

  @NonNull
  public final TextView right;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final LinearLayout shrink;

  @NonNull
  public final TextView title;

  /**
   * The ten view arguments must come in this order, because each is stored in the field of the
   * same position. _localFieldCount tells the base class how many observable fields the subclass
   * watches.
   */
  public FragmentLoveLouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConsecutiveScrollerLayout csl, LinearLayout filter, View line,
      RecyclerView mRecyclerView, VerticalSwipeRefreshLayout refreshView, TextView right,
      RelativeLayout rl, LinearLayout shrink, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.csl = csl;
    this.filter = filter;
    this.line = line;
    this.mRecyclerView = mRecyclerView;
    this.refreshView = refreshView;
    this.right = right;
    this.rl = rl;
    this.shrink = shrink;
    this.title = title;
  }

  @NonNull
  public static FragmentLoveLouBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoveLouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoveLouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attaching off returns a root that is not yet part of any hierarchy.
    return ViewDataBinding.<FragmentLoveLouBinding>inflateInternal(inflater, R.layout.fragment_love_lou, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLoveLouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is given, the inflated views become children of root.
    return ViewDataBinding.<FragmentLoveLouBinding>inflateInternal(inflater, R.layout.fragment_love_lou, root, attachToRoot, component);
  }

  public static FragmentLoveLouBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoveLouBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is resolved against the fragment_love_lou layout id, and the result is cast to this
    // binding type.
    return (FragmentLoveLouBinding)bind(component, view, R.layout.fragment_love_lou);
  }
}
