/*
 * Declares typed, non-null handles to the views of R.layout.fragment_main_square, including
 * squareInput, which is the binding of an included item_square_input layout rather than a view.
 * The inflate overloads without a component fetch DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated forms, which call inflateInternal with this layout id. bind does the
 * same for a view inflated earlier. The protected constructor sets each field once from the
 * subclass.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

/**
 * Views of R.layout.fragment_main_square.
 */
public abstract class FragmentMainSquareBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final com.elrimex.elrimex.view.VerticalSwipeRefreshLayout refreshLayout;

  /**
   * This is a nested binding: the included layout's views are reached through it, and the outer
   * binding drives its lifecycle and rebinds.
   */
  @NonNull
  public final com.elrimex.elrimex.databinding.ItemSquareInputBinding squareInput;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tab;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  /**
   * Arguments follow field order, and the subclass passes 0 for _localFieldCount because no
   * observable fields are tracked.
   */
  protected FragmentMainSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
      com.elrimex.elrimex.view.VerticalSwipeRefreshLayout refreshLayout,
      com.elrimex.elrimex.databinding.ItemSquareInputBinding squareInput,
      androidx.constraintlayout.widget.ConstraintLayout tab,
      androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.squareInput = squareInput;
    this.tab = tab;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentMainSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainSquareBinding>inflateInternal(inflater, R.layout.fragment_main_square, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached.
    return ViewDataBinding.<FragmentMainSquareBinding>inflateInternal(inflater, R.layout.fragment_main_square, null, false, component);
  }

  public static FragmentMainSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of this layout.
    return (FragmentMainSquareBinding)bind(component, view, R.layout.fragment_main_square);
  }
}
