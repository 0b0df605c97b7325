/*
 * Holds typed references to the eleven views of the fragment_new_my_circle layout, plus one
 * bindable MyCircleFViewModel kept in the public field viewModel. Callers get an instance from the
 * inflate overloads or from bind. The short overloads fill in DataBindingUtil's default component
 * and end in inflateInternal or the base bind with R.layout.fragment_new_my_circle. getViewModel
 * reads the field back, and setViewModel is abstract, so the concrete subclass determines how a
 * new model reaches the views.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.view.AppPageRefreshLayout;
import com.elrimex.elrimex.kotlin.viewModel.MyCircleFViewModel;

public abstract class FragmentNewMyCircleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView hot;

  @NonNull
  public final AppPageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView stick;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  /**
   * Public and Bindable; getViewModel returns it, or null when no model has been stored.
   */
  @Bindable
  public MyCircleFViewModel viewModel;

  /**
   * Five of the parameters are TextView, so their order must match the field order. A swap still
   * compiles but fills the wrong fields.
   */
  public FragmentNewMyCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView cancel, CardView cardView,
      CollapsingToolbarLayout collapsing, LinearLayout container, TextView hot,
      AppPageRefreshLayout page, RecyclerView rv, TextView stick, TextView tv, TextView tv1) {
    // The base constructor runs first, as Java requires. The view references are then copied
    // without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cancel = cancel;
    this.cardView = cardView;
    this.collapsing = collapsing;
    this.container = container;
    this.hot = hot;
    this.page = page;
    this.rv = rv;
    this.stick = stick;
    this.tv = tv;
    this.tv1 = tv1;
  }

  /**
   * Abstract: only the subclass decides whether a null model clears what the views show.
   */
  public abstract void setViewModel(@Nullable MyCircleFViewModel viewModel);

  @Nullable
  public MyCircleFViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentNewMyCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and reaches the two-argument overload, which inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewMyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the top element, and the tree joins root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewMyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewMyCircleBinding>inflateInternal(inflater, R.layout.fragment_new_my_circle, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNewMyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the top element's layout parameters unresolved.
    return ViewDataBinding.<FragmentNewMyCircleBinding>inflateInternal(inflater, R.layout.fragment_new_my_circle, null, false, component);
  }

  public static FragmentNewMyCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewMyCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_new_my_circle, the layout id passed
    // here.
    return (FragmentNewMyCircleBinding)bind(component, view, R.layout.fragment_new_my_circle);
  }
}
