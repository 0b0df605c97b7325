/*
 * Abstract binding for the filter layout that exposes its RecyclerView as filerView. It offers
 * static factories that either inflate the layout or bind an already inflated view. The overloads
 * without a component use DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those overloads pass the secondlou_filter_layout id on to ViewDataBinding.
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

public abstract class SecondlouFilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView filerView;

  public SecondlouFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView filerView) {
    // The local field count sizes the base class's table of observable registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.filerView = filerView;
  }

  @NonNull
  public static SecondlouFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SecondlouFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecondlouFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater semantics: when attachToRoot is true, the
    // inflated layout is added to root.
    return ViewDataBinding.<SecondlouFilterLayoutBinding>inflateInternal(inflater, R.layout.secondlou_filter_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SecondlouFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout params from the XML are not applied until the view
    // is added somewhere.
    return ViewDataBinding.<SecondlouFilterLayoutBinding>inflateInternal(inflater, R.layout.secondlou_filter_layout, null, false, component);
  }

  public static SecondlouFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SecondlouFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout inflated from secondlou_filter_layout for the cast to
    // this type to hold.
    return (SecondlouFilterLayoutBinding)bind(component, view, R.layout.secondlou_filter_layout);
  }
}
