/*
 * Gives typed access to the views of the activity_simple_functioin layout: a refresh layout, a
 * quit text view, a recycler view and a title bar. Static inflate and bind methods create an
 * instance either from a LayoutInflater or from a view that already exists. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated overloads, which do the
 * actual work.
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
import com.elrimex.elrimex.kotlin.view.AppPageRefreshLayout;
import com.elrimex.elrimex.view.SimpleTitleBar;

public abstract class ActivitySimpleFunctioinBinding extends ViewDataBinding {
  @NonNull
  public final AppPageRefreshLayout pageLayout;

  @NonNull
  public final TextView quit;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SimpleTitleBar title;

  /**
   * Only stores the views that a subclass has already looked up; _localFieldCount is the number of
   * observable fields that the binding tracks.
   */
  public ActivitySimpleFunctioinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppPageRefreshLayout pageLayout, TextView quit, RecyclerView rv, SimpleTitleBar title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageLayout = pageLayout;
    this.quit = quit;
    this.rv = rv;
    this.title = title;
  }

  @NonNull
  public static ActivitySimpleFunctioinBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleFunctioinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated without being attached to any
    // parent view.
    return ViewDataBinding.<ActivitySimpleFunctioinBinding>inflateInternal(inflater, R.layout.activity_simple_functioin, null, false, component);
  }

  @NonNull
  public static ActivitySimpleFunctioinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleFunctioinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as a child.
    return ViewDataBinding.<ActivitySimpleFunctioinBinding>inflateInternal(inflater, R.layout.activity_simple_functioin, root, attachToRoot, component);
  }

  public static ActivitySimpleFunctioinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimpleFunctioinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree that was inflated from activity_simple_functioin; the result is
    // cast to this type.
    return (ActivitySimpleFunctioinBinding)bind(component, view, R.layout.activity_simple_functioin);
  }
}
