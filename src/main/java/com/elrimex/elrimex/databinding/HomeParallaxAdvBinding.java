/*
 * Declares the bound API for a parallax advertisement item. A background ImageView and a
 * ParallaxImageView are fixed references, while an AdvThreadEntity and a HomeParallaxAdvProvider
 * are bindable variables with abstract setters. Static bind and inflate overloads create or attach
 * the binding for home_parallax_adv, using DataBindingUtil's default component when none is
 * passed.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeParallaxAdvProvider;
import com.elrimex.elrimex.database.entity.AdvThreadEntity;
import com.elrimex.elrimex.view.scrollparallaxview.ParallaxImageView;

public abstract class HomeParallaxAdvBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final ParallaxImageView imgParallax;

  /**
   * The field is protected, with a public getter and an abstract setter, so code outside this
   * package can change it only through setEntity.
   */
  @Bindable
  protected AdvThreadEntity entity;

  /**
   * Same rule as entity: go through setModeView so that the change is rebound.
   */
  @Bindable
  protected HomeParallaxAdvProvider modeView;

  /**
   * Stores the two views an implementation located in the layout; both fields are final and never
   * reassigned.
   */
  public HomeParallaxAdvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, ParallaxImageView imgParallax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.imgParallax = imgParallax;
  }

  public abstract void setEntity(@Nullable AdvThreadEntity entity);

  @Nullable
  public AdvThreadEntity getEntity() {
    return entity;
  }

  public abstract void setModeView(@Nullable HomeParallaxAdvProvider modeView);

  @Nullable
  public HomeParallaxAdvProvider getModeView() {
    return modeView;
  }

  public static HomeParallaxAdvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeParallaxAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeParallaxAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeParallaxAdvBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeParallaxAdvBinding)bind(component, view, R.layout.home_parallax_adv);
  }

  @Deprecated
  @NonNull
  public static HomeParallaxAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomeParallaxAdvBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_parallax_adv, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeParallaxAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the cast relies on home_parallax_adv
    // producing this binding type.
    return (HomeParallaxAdvBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_parallax_adv, null, false, component);
  }
}
