/*
 * Gives typed access to the single TextView named empty in the fragment_optimise_end layout, with
 * static helpers to inflate that layout or bind an already inflated view to it. The overloads
 * without a component supply DataBindingUtil's default component and delegate to the deprecated
 * ones, which call ViewDataBinding.inflateInternal or bind with this layout's id.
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

public abstract class FragmentOptimiseEndBinding extends ViewDataBinding {

  @NonNull
  public final TextView empty;

  /**
   * The text view is stored once; the local field count passes straight to ViewDataBinding.
   */
  public FragmentOptimiseEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
  }

  @NonNull
  public static FragmentOptimiseEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOptimiseEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters, and
    // root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOptimiseEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOptimiseEndBinding>inflateInternal(inflater, R.layout.fragment_optimise_end, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOptimiseEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOptimiseEndBinding>inflateInternal(inflater, R.layout.fragment_optimise_end, root, attachToRoot, component);
  }

  /**
   * The view must come from fragment_optimise_end, whose id the overload below uses.
   */
  public static FragmentOptimiseEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOptimiseEndBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOptimiseEndBinding)bind(component, view, R.layout.fragment_optimise_end);
  }
}
