/*
 * Holds the three views of the search_empty_item layout (divider, emptyTV, position) and provides
 * the static bind and inflate entry points. Each entry point either binds an existing view or
 * inflates that layout, and goes through DataBindingUtil's default component when none is given.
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

public abstract class SearchEmptyItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyTV;

  @NonNull
  public final TextView position;

  public SearchEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView emptyTV, TextView position) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.emptyTV = emptyTV;
    this.position = position;
  }

  public static SearchEmptyItemBinding bind(@NonNull View view) {
    // Delegates with the default component, so callers get the same result as the two-argument
    // form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchEmptyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind builds for the search_empty_item layout on the
    // given view.
    return (SearchEmptyItemBinding)bind(component, view, R.layout.search_empty_item);
  }

  @NonNull
  public static SearchEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller has to add the root view to a
    // container itself.
    return ViewDataBinding.<SearchEmptyItemBinding>inflateInternal(inflater, R.layout.search_empty_item, null, false, component);
  }

  @NonNull
  public static SearchEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot flag are passed through unchanged.
    return ViewDataBinding.<SearchEmptyItemBinding>inflateInternal(inflater, R.layout.search_empty_item, root, attachToRoot, component);
  }
}
