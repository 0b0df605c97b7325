/*
 * Declares the typed holder for the search_associate_item layout. The associate text view and the
 * divider are fixed at construction, and the static bind and inflate helpers return the concrete
 * binding for that layout. Overloads without a component pass DataBindingUtil's default component.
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

public abstract class SearchAssociateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView associate;

  @NonNull
  public final View divider;

  /**
   * _localFieldCount is the number of observables the subclass tracks;
   * SearchAssociateItemBindingImpl passes 0.
   */
  public SearchAssociateItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView associate, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.associate = associate;
    this.divider = divider;
  }

  public static SearchAssociateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchAssociateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated view; the cast holds as long as the layout resolves to this
    // binding type.
    return (SearchAssociateItemBinding)bind(component, view, R.layout.search_associate_item);
  }

  @NonNull
  public static SearchAssociateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchAssociateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchAssociateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SearchAssociateItemBinding)inflateInternal(inflater, R.layout.search_associate_item,
        root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchAssociateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the root gets no layout params from a
    // container.
    return (SearchAssociateItemBinding)inflateInternal(inflater, R.layout.search_associate_item, 
      null, false, component);
  }
}
