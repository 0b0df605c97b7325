/*
 * Holds the single RecyclerView of R.layout.fragment_post_select and provides the static entry
 * points that create a binding for it. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that was already inflated from
 * that layout. Overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the ones that take one. FragmentPostSelectBindingImpl locates rv and calls the protected
 * constructor here.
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
 * Views of R.layout.fragment_post_select.
 */
public abstract class FragmentPostSelectBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view the subclass located, and marked non-null for
   * callers.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
   */
  protected FragmentPostSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentPostSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout params and the view
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostSelectBinding>inflateInternal(inflater, R.layout.fragment_post_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostSelectBinding>inflateInternal(inflater, R.layout.fragment_post_select, null, false, component);
  }

  /**
   * The result is cast, so the view must be the root of an inflated fragment_post_select layout.
   */
  public static FragmentPostSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPostSelectBinding)bind(component, view, R.layout.fragment_post_select);
  }
}
