/*
 * Exposes the container, rv and titleBar views of the fragment_gtl_tags_pager layout as fields and
 * builds them through the data-binding library. Each convenience inflate and bind overload fills
 * in DataBindingUtil's default component and forwards to the deprecated overload that takes an
 * explicit component. That overload does the real inflation or lookup against this layout id. A
 * concrete subclass passes the views found in the layout to the constructor.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.SimpleTitleBar;

public abstract class FragmentGtlTagsPagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SimpleTitleBar titleBar;

  /**
   * The subclass supplies the views in this exact order. _localFieldCount is the number of
   * observable slots it tracks.
   */
  public FragmentGtlTagsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RecyclerView rv, SimpleTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentGtlTagsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component-taking overload with no parent, so the result is not attached to
    // anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGtlTagsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGtlTagsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching give a free-standing view tree; the caller adds the
    // root where it is needed.
    return ViewDataBinding.<FragmentGtlTagsPagerBinding>inflateInternal(inflater, R.layout.fragment_gtl_tags_pager, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGtlTagsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as part of inflation.
    return ViewDataBinding.<FragmentGtlTagsPagerBinding>inflateInternal(inflater, R.layout.fragment_gtl_tags_pager, root, attachToRoot, component);
  }

  public static FragmentGtlTagsPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGtlTagsPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is resolved against the fragment_gtl_tags_pager layout id, and the result is cast
    // to this type.
    return (FragmentGtlTagsPagerBinding)bind(component, view, R.layout.fragment_gtl_tags_pager);
  }
}
