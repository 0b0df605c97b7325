/*
 * Binds the gather_empty_layout layout: it exposes a button TextView, the root LinearLayout and a
 * tip TextView, and holds two bindable values, a nullable tips string and a fromHome flag. A
 * subclass supplies the setters, and the getters return the stored fields. The static inflate and
 * bind overloads all resolve to ViewDataBinding with R.layout.gather_empty_layout, using
 * DataBindingUtil's default component when none is passed.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class GatherEmptyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView tip;

  /**
   * May be null; the implementation then shows a string resource in its place.
   */
  @Bindable
  public String mTips;

  /**
   * A primitive boolean, so it starts as false until setFromHome is called.
   */
  @Bindable
  public boolean mFromHome;

  /**
   * Keeps the views passed up by the subclass; ViewDataBinding receives the local field count
   * along with the component and root.
   */
  public GatherEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn, LinearLayout emptyLayout, TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.emptyLayout = emptyLayout;
    this.tip = tip;
  }

  public abstract void setTips(@Nullable String tips);

  @Nullable
  public String getTips() {
    return mTips;
  }

  public abstract void setFromHome(boolean fromHome);

  public boolean getFromHome() {
    return mFromHome;
  }

  @NonNull
  public static GatherEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GatherEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatherEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<GatherEmptyLayoutBinding>inflateInternal(inflater, R.layout.gather_empty_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GatherEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached layout with no parent, so the caller must add the root view itself.
    return ViewDataBinding.<GatherEmptyLayoutBinding>inflateInternal(inflater, R.layout.gather_empty_layout, null, false, component);
  }

  public static GatherEmptyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GatherEmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from gather_empty_layout; the cast depends on that.
    return (GatherEmptyLayoutBinding)bind(component, view, R.layout.gather_empty_layout);
  }
}
