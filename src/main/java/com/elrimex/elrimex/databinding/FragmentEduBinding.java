/*
 * Exposes the six views of the fragment_edu layout as final fields of one abstract binding, among
 * them an AppMagicIndicator, an AppPageRefreshLayout and a RecyclerView. Callers get an instance
 * from inflate, which builds the tree from R.layout.fragment_edu, or from bind, which wraps a tree
 * that already exists. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * FragmentEduBindingImpl locates each view and hands them to the constructor in parameter order.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.kotlin.view.AppPageRefreshLayout;
import com.elrimex.elrimex.view.magicindicator.AppMagicIndicator;

public abstract class FragmentEduBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView gotoBus;

  @NonNull
  public final View line;

  @NonNull
  public final AppMagicIndicator magicIndicator;

  @NonNull
  public final AppPageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  /**
   * Argument order must match this parameter list exactly, because the subclass casts each slot of
   * its bindings array to the type expected here. A swapped pair would fail with a
   * ClassCastException during construction.
   */
  public FragmentEduBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, TextView gotoBus, View line,
      AppMagicIndicator magicIndicator, AppPageRefreshLayout page, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.gotoBus = gotoBus;
    this.line = line;
    this.magicIndicator = magicIndicator;
    this.page = page;
    this.rv = rv;
  }

  @NonNull
  public static FragmentEduBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the caller must attach
    // binding.getRoot() itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEduBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEduBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.fragment_edu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEduBinding>inflateInternal(inflater, com.elrimex.elrimex.R.layout.fragment_edu, null, false, component);
  }

  public static FragmentEduBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEduBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_edu, since bind resolves the
    // binding by this layout id.
    return (FragmentEduBinding)bind(component, view, com.elrimex.elrimex.R.layout.fragment_edu);
  }
}
