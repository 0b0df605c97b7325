/*
 * Declares the views of home_fragment as final public fields plus one bindable HomeFragment
 * variable, and offers static inflate and bind entry points. Every entry point ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.home_fragment. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent(). A subclass implements setModelView; this
 * class only stores the value and returns it from getModelView.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

/**
 * Views and variables of R.layout.home_fragment; HomeFragmentBindingImpl supplies the bindings.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout abl;

  @NonNull
  public final android.widget.TextView city;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout cl;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTab;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTopBbs;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsing;

  @NonNull
  public final android.widget.AdapterViewFlipper flipper;

  @NonNull
  public final com.elrimex.elrimex.view.NestedEnableRecyclerView homeBbs;

  @NonNull
  public final com.elrimex.elrimex.view.NestedEnableRecyclerView homeBbsItem;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final android.widget.ImageView moreAction;

  @NonNull
  public final androidx.cardview.widget.CardView search;

  @NonNull
  public final android.widget.ImageView searchBg;

  @NonNull
  public final android.widget.ImageView sort;

  @NonNull
  public final android.view.View sortShadow;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  @Bindable
  protected com.elrimex.elrimex.fragment.HomeFragment modelView;

  /**
   * Receives the already-located views in a fixed order and stores each one unchanged; the order
   * must match the argument order the subclass passes, or views would land in the wrong fields.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout abl,
      android.widget.TextView city,
      androidx.coordinatorlayout.widget.CoordinatorLayout cl,
      androidx.constraintlayout.widget.ConstraintLayout clTab,
      androidx.constraintlayout.widget.ConstraintLayout clTopBbs,
      com.google.android.material.appbar.CollapsingToolbarLayout collapsing,
      android.widget.AdapterViewFlipper flipper,
      com.elrimex.elrimex.view.NestedEnableRecyclerView homeBbs,
      com.elrimex.elrimex.view.NestedEnableRecyclerView homeBbsItem,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
      android.widget.ImageView moreAction,
      androidx.cardview.widget.CardView search,
      android.widget.ImageView searchBg,
      android.widget.ImageView sort,
      android.view.View sortShadow,
      androidx.viewpager.widget.ViewPager viewpager) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.abl = abl;
    this.city = city;
    this.cl = cl;
    this.clTab = clTab;
    this.clTopBbs = clTopBbs;
    this.collapsing = collapsing;
    this.flipper = flipper;
    this.homeBbs = homeBbs;
    this.homeBbsItem = homeBbsItem;
    this.magicIndicator = magicIndicator;
    this.moreAction = moreAction;
    this.search = search;
    this.searchBg = searchBg;
    this.sort = sort;
    this.sortShadow = sortShadow;
    this.viewpager = viewpager;
  }

  /**
   * Abstract so the subclass decides how storing the fragment triggers a rebind.
   */
  public abstract void setModelView(@Nullable com.elrimex.elrimex.fragment.HomeFragment modelView);

  @Nullable
  public com.elrimex.elrimex.fragment.HomeFragment getModelView() {
    return modelView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; null root with attachToRoot false returns a detached tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that lets a caller supply a component object instead of the default one.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, giving a standalone view tree.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  /**
   * Binds an already-inflated view, using the default component.
   */
  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from R.layout.home_fragment.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
