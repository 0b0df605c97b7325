/*
 * Binding class for the designer-selection layout that exposes its RecyclerView and TitleBar as
 * final fields and offers static bind and inflate entry points. Each overload without a component
 * fills in DataBindingUtil's default component. It then delegates to a deprecated overload, which
 * casts the result of ViewDataBinding's bind or inflateInternal for
 * R.layout.activity_select_designer.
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

public abstract class ActivitySelectDesignerBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the mapped views and never reassigned.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * _localFieldCount is the number of observable slots the concrete binding tracks;
   * ActivitySelectDesignerBindingImpl passes 0.
   */
  public ActivitySelectDesignerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.titleBar = titleBar;
  }

  /**
   * Binds a root view already inflated from activity_select_designer, using the default component.
   */
  public static ActivitySelectDesignerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectDesignerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySelectDesignerBinding)bind(component, view, R.layout.activity_select_designer);
  }

  @NonNull
  public static ActivitySelectDesignerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot are handed to the inflater unchanged, so the new view is added to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static ActivitySelectDesignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectDesignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySelectDesignerBinding)inflateInternal(inflater, R.layout.activity_select_designer, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectDesignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySelectDesignerBinding)inflateInternal(inflater, R.layout.activity_select_designer, root, attachToRoot, component);
  }
}
