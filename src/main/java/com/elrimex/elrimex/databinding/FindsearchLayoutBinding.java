/*
 * Holds typed references to the nine views of findsearch_layout, among them the search box, two
 * RecyclerViews and a history section, and offers static factories that inflate the layout or wrap
 * a view that is already inflated. Each factory passes the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and returns the result as this type,
 * with the component-less overloads supplying DataBindingUtil.getDefaultComponent(). No variables
 * or observables are declared, so the binding carries views only.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

/**
 * Fields are final and set once in the constructor; line1 is typed as a plain View, so only View
 * members are reachable on it without a cast.
 */
public abstract class FindsearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final RecyclerView historyView;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AutoCompleteTextView searchText;

  @NonNull
  public final TextView tv1;

  public FindsearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ImageView clear, TextView delete, ConstraintLayout historyLayout,
      RecyclerView historyView, View line1, RecyclerView recyclerView,
      AutoCompleteTextView searchText, TextView tv1) {
    // FindsearchLayoutBindingImpl passes 0 for _localFieldCount since this layout observes
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.clear = clear;
    this.delete = delete;
    this.historyLayout = historyLayout;
    this.historyView = historyView;
    this.line1 = line1;
    this.recyclerView = recyclerView;
    this.searchText = searchText;
    this.tv1 = tv1;
  }

  public static FindsearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindsearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the inflated root is returned detached, with no
    // parent-derived layout params.
    return ViewDataBinding.<FindsearchLayoutBinding>inflateInternal(inflater, R.layout.findsearch_layout, null, false, component);
  }

  @Deprecated
  public static FindsearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for findsearch_layout, and the cast
    // gives it this type.
    return (FindsearchLayoutBinding)bind(component, view, R.layout.findsearch_layout);
  }

  @Deprecated
  @NonNull
  public static FindsearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FindsearchLayoutBinding>inflateInternal(inflater, R.layout.findsearch_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FindsearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument inflate, with the default component supplied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FindsearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
