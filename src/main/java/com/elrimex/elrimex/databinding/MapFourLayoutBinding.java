/*
 * Holds the views of the map_four_layout layout: a ConstraintLayout, a RecyclerView and a
 * TextView, kept as final fields. An instance comes from inflating the layout or from binding a
 * view that is already inflated. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with the same layout id. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

public abstract class MapFourLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemBg;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tip;

  public MapFourLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemBg, RecyclerView rv, TextView tip) {
    // The parent takes the component, root and local field count first. The final view fields are
    // then set once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBg = itemBg;
    this.rv = rv;
    this.tip = tip;
  }

  @NonNull
  public static MapFourLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and attachToRoot false, so the view comes back detached and
    // gets no parent layout parameters for its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapFourLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapFourLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapFourLayoutBinding>inflateInternal(inflater, R.layout.map_four_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MapFourLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. It needs a non-null root for
    // that.
    return ViewDataBinding.<MapFourLayoutBinding>inflateInternal(inflater, R.layout.map_four_layout, root, attachToRoot, component);
  }

  public static MapFourLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapFourLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout. The cast depends on ViewDataBinding.bind returning
    // the binding for this layout id.
    return (MapFourLayoutBinding)bind(component, view, R.layout.map_four_layout);
  }
}
