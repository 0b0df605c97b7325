/*
 * Holds references to the four id-bearing views of the edu_counterpart layout and offers static
 * ways to get one: the inflate overloads build the layout, and the bind overloads attach to an
 * existing view. Each overload without a component argument supplies DataBindingUtil's default
 * component and forwards to the deprecated overload that takes one. Every path therefore ends in
 * inflateInternal or bind with R.layout.edu_counterpart.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

public abstract class EduCounterpartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv;

  /**
   * Views arrive in the order img, line, rv, tv. EduCounterpartBindingImpl picks them from its
   * slot array in this order, so any change here must be mirrored there.
   */
  public EduCounterpartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, View line, RecyclerView rv, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.line = line;
    this.rv = rv;
    this.tv = tv;
  }

  @NonNull
  public static EduCounterpartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EduCounterpartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EduCounterpartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<EduCounterpartBinding>inflateInternal(inflater, R.layout.edu_counterpart, null, false, component);
  }

  @Deprecated
  @NonNull
  public static EduCounterpartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<EduCounterpartBinding>inflateInternal(inflater, R.layout.edu_counterpart, root, attachToRoot, component);
  }

  public static EduCounterpartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EduCounterpartBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library resolve the binding for this layout from the view, and the
    // result is cast to this type.
    return (EduCounterpartBinding)bind(component, view, R.layout.edu_counterpart);
  }
}
