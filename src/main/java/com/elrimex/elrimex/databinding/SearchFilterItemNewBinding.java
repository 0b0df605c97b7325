/*
 * Holds the divider and tv views of the search_filter_item_new layout and offers static bind and
 * inflate overloads that create this binding. The overloads without a component use
 * DataBindingUtil's default component. The layout declares no bindable variables, so callers set
 * tv's content directly.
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

public abstract class SearchFilterItemNewBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tv;

  public SearchFilterItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tv = tv;
  }

  public static SearchFilterItemNewBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload does the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFilterItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for search_filter_item_new is this type.
    return (SearchFilterItemNewBinding)bind(component, view, R.layout.search_filter_item_new);
  }

  @NonNull
  public static SearchFilterItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFilterItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the caller attaches the root view.
    return ViewDataBinding.<SearchFilterItemNewBinding>inflateInternal(inflater, R.layout.search_filter_item_new, null, false, component);
  }

  @NonNull
  public static SearchFilterItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFilterItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent may be null, and attachToRoot decides whether the inflated root is added to it.
    return ViewDataBinding.<SearchFilterItemNewBinding>inflateInternal(inflater, R.layout.search_filter_item_new, root, attachToRoot, component);
  }
}
