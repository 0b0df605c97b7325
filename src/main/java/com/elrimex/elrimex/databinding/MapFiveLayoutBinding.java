/*
 * Holds the views of the map_five_layout layout: a ConstraintLayout, a RecyclerView and a
 * TextView, exposed as final fields. An instance comes from inflating the layout or from binding a
 * view that is already inflated. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with the same layout id. Overloads without a component argument pass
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

public abstract class MapFiveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemBg;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tip;

  public MapFiveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemBg, RecyclerView rv, TextView tip) {
    // The parent takes the component, root and local field count before the view fields are
    // assigned. Because the fields are final, they are set once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBg = itemBg;
    this.rv = rv;
    this.tip = tip;
  }

  @NonNull
  public static MapFiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and attachToRoot false, so the result is not attached and no
    // parent layout parameters are created for its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapFiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapFiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapFiveLayoutBinding>inflateInternal(inflater, R.layout.map_five_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MapFiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. It needs a non-null root for
    // that.
    return ViewDataBinding.<MapFiveLayoutBinding>inflateInternal(inflater, R.layout.map_five_layout, root, attachToRoot, component);
  }

  public static MapFiveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapFiveLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout. The cast relies on ViewDataBinding.bind returning
    // the binding type for this layout id.
    return (MapFiveLayoutBinding)bind(component, view, R.layout.map_five_layout);
  }
}
