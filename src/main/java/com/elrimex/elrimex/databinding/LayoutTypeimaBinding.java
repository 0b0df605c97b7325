/*
 * Abstract binding for layout_typeima that exposes a divider, a RecyclerView and a tip TextView as
 * final fields, together with the bindable TYPIMAPostModelView. The static inflate and bind
 * methods all pass R.layout.layout_typeima to ViewDataBinding, either with the default
 * DataBindingComponent or with one given by the caller. The concrete subclass supplies
 * setModelView and the actual binding logic.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.postmodel.postmodelview.TYPIMAPostModelView;

public abstract class LayoutTypeimaBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tip;

  /**
   * Changed only through setModelView; getModelView returns the value as stored.
   */
  @Bindable
  public TYPIMAPostModelView mModelView;

  /**
   * Views are passed in already resolved from the inflated layout; the local field count sizes
   * observable tracking in the base class.
   */
  public LayoutTypeimaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView mRecyclerView, TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.mRecyclerView = mRecyclerView;
    this.tip = tip;
  }

  /**
   * Implementations store the model and schedule a rebind of the views that depend on it.
   */
  public abstract void setModelView(@Nullable TYPIMAPostModelView modelView);

  @Nullable
  public TYPIMAPostModelView getModelView() {
    return mModelView;
  }

  @NonNull
  public static LayoutTypeimaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTypeimaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTypeimaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_typeima, attaching it to the parent only when attachToRoot
    // is true.
    return ViewDataBinding.<LayoutTypeimaBinding>inflateInternal(inflater, R.layout.layout_typeima, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTypeimaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return ViewDataBinding.<LayoutTypeimaBinding>inflateInternal(inflater, R.layout.layout_typeima, null, false, component);
  }

  public static LayoutTypeimaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTypeimaBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from layout_typeima; the cast assumes that layout.
    return (LayoutTypeimaBinding)bind(component, view, R.layout.layout_typeima);
  }
}
