/*
 * Declares typed, non-null handles to the nine views of R.layout.fragment_main_find, plus the
 * static entry points that create or look up a binding for that layout. Each inflate overload that
 * takes no component fetches DataBindingUtil.getDefaultComponent() and forwards to the deprecated
 * overload, which calls inflateInternal with the layout id. The two bind overloads follow the same
 * pattern for a view that is already inflated. The concrete subclass fills the fields through the
 * protected constructor, and being final they are not reassigned afterwards.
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
 * Views of R.layout.fragment_main_find.
 */
public abstract class FragmentMainFindBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView closeTee;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final android.widget.ImageView miBg;

  @NonNull
  public final android.widget.LinearLayout noDataError;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout other;

  @NonNull
  public final android.view.View shadow;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout teenage;

  @NonNull
  public final android.view.View vTopBlank;

  @NonNull
  public final com.elrimex.elrimex.view.NoScrollViewPager viewpager;

  /**
   * Arguments arrive in the same order as the fields are declared. _localFieldCount is the number
   * of observable fields the superclass must track.
   */
  protected FragmentMainFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView closeTee,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
      android.widget.ImageView miBg,
      android.widget.LinearLayout noDataError,
      androidx.constraintlayout.widget.ConstraintLayout other,
      android.view.View shadow,
      androidx.constraintlayout.widget.ConstraintLayout teenage,
      android.view.View vTopBlank,
      com.elrimex.elrimex.view.NoScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeTee = closeTee;
    this.magicIndicator = magicIndicator;
    this.miBg = miBg;
    this.noDataError = noDataError;
    this.other = other;
    this.shadow = shadow;
    this.teenage = teenage;
    this.vTopBlank = vTopBlank;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentMainFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainFindBinding>inflateInternal(inflater, R.layout.fragment_main_find, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root is not attached to any
    // parent.
    return ViewDataBinding.<FragmentMainFindBinding>inflateInternal(inflater, R.layout.fragment_main_find, null, false, component);
  }

  public static FragmentMainFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainFindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated fragment_main_find layout,
    // since bind(component, view, layoutId) looks up the binding by that layout id.
    return (FragmentMainFindBinding)bind(component, view, R.layout.fragment_main_find);
  }
}
