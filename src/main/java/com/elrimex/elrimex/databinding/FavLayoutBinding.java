/*
 * Declares the binding for the fav_layout screen. It has a title bar with back, title, right-hand
 * text and search views over a FrameLayout container, plus one bindable variable of type
 * MyFavActivity. The implementation wires the three clickable views to that variable, so clicks
 * reach the activity only after setV has been called. The static inflate and bind methods create
 * or attach an instance for fav_layout.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.activity.MyFavActivity;

public abstract class FavLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * During binding its top margin is set to clear both the status bar and the title bar above it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleRightTxt;

  @NonNull
  public final ImageView titleSearch;

  /**
   * May be null; the click handlers check it at click time and do nothing while it is null.
   */
  @Bindable
  public MyFavActivity mV;

  public FavLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, FrameLayout container, TextView title, TextView titleRightTxt,
      ImageView titleSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.container = container;
    this.title = title;
    this.titleRightTxt = titleRightTxt;
    this.titleSearch = titleSearch;
  }

  /**
   * Stores the activity and schedules a rebind. Replacing the activity needs no re-registration of
   * listeners, because they read this field on each click.
   */
  public abstract void setV(@Nullable MyFavActivity v);

  @Nullable
  public MyFavActivity getV() {
    return mV;
  }

  @NonNull
  public static FavLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavLayoutBinding>inflateInternal(inflater, R.layout.fav_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FavLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FavLayoutBinding>inflateInternal(inflater, R.layout.fav_layout, null, false, component);
  }

  public static FavLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of a fav_layout layout.
   */
  @Deprecated
  public static FavLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FavLayoutBinding)bind(component, view, R.layout.fav_layout);
  }
}
