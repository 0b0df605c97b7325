/*
 * Holds two text views from the edu_previous_item layout and offers inflate and bind factories.
 * The overloads without a component argument supply DataBindingUtil's default component and
 * forward to deprecated overloads, which call inflateInternal or bind with
 * R.layout.edu_previous_item.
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

import com.elrimex.elrimex.R;

public abstract class EduPreviousItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView stream;

  @NonNull
  public final TextView year;

  /**
   * A subclass must pass the views in the order stream, year.
   */
  public EduPreviousItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView stream, TextView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stream = stream;
    this.year = year;
  }

  @NonNull
  public static EduPreviousItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to an inflation with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EduPreviousItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EduPreviousItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attachToRoot is false, the caller must add the returned root
    // to a hierarchy.
    return ViewDataBinding.<EduPreviousItemBinding>inflateInternal(inflater, R.layout.edu_previous_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static EduPreviousItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root.
    return ViewDataBinding.<EduPreviousItemBinding>inflateInternal(inflater, R.layout.edu_previous_item, root, attachToRoot, component);
  }

  public static EduPreviousItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EduPreviousItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library uses the layout id to resolve the binding for this view, and the result is cast
    // to this type.
    return (EduPreviousItemBinding)bind(component, view, R.layout.edu_previous_item);
  }
}
