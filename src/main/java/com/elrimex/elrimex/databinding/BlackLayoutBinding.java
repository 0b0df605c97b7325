/*
 * Binds the five views of R.layout.black_layout (cancel, line, markName, markText and sure) into
 * final fields and declares no bindable variables. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class BlackLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final View line;

  @NonNull
  public final TextView markName;

  @NonNull
  public final TextView markText;

  @NonNull
  public final TextView sure;

  /**
   * Each view is stored unchanged. _localFieldCount tells ViewDataBinding how many observable
   * fields can be watched.
   */
  public BlackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, View line, TextView markName, TextView markText, TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.line = line;
    this.markName = markName;
    this.markText = markText;
    this.sure = sure;
  }

  @NonNull
  public static BlackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BlackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlackLayoutBinding>inflateInternal(inflater, R.layout.black_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BlackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller must
    // add it to a view hierarchy.
    return ViewDataBinding.<BlackLayoutBinding>inflateInternal(inflater, R.layout.black_layout, null, false, component);
  }

  public static BlackLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlackLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding for the view. The cast assumes the view was
    // inflated from black_layout.
    return (BlackLayoutBinding)bind(component, view, R.layout.black_layout);
  }
}
