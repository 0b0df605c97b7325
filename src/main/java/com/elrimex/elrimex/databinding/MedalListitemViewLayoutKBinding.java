/*
 * Declares the binding for the medal_listitem_view_layout_k layout. It holds the two medal
 * ImageViews and two bindable variables, a MedalListItemViewK and a raw List of medals, and leaves
 * their setters abstract for a concrete subclass. The static inflate and bind methods build
 * instances through ViewDataBinding; the overloads without a component pass DataBindingUtil's
 * default component.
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
import com.elrimex.elrimex.view.MedalListItemViewK;

import java.util.List;

public abstract class MedalListitemViewLayoutKBinding extends ViewDataBinding {
  @NonNull
  public final ImageView medal1;

  @NonNull
  public final ImageView medal2;

  /**
   * Read by getModelView. Assign it through setModelView so the change is flagged for rebinding;
   * writing the public field directly schedules nothing.
   */
  @Bindable
  public MedalListItemViewK mModelView;

  /**
   * A raw List with no element type. In the implementation its size decides which of the two medal
   * slots are shown.
   */
  @Bindable
  public List mMedals;

  public MedalListitemViewLayoutKBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView medal1, ImageView medal2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.medal1 = medal1;
    this.medal2 = medal2;
  }

  public abstract void setModelView(@Nullable MedalListItemViewK modelView);

  public abstract void setMedals(@Nullable List medals);

  @Nullable
  public MedalListItemViewK getModelView() {
    return mModelView;
  }

  @Nullable
  public List getMedals() {
    return mMedals;
  }

  @NonNull
  public static MedalListitemViewLayoutKBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MedalListitemViewLayoutKBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalListitemViewLayoutKBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached
    // anywhere until the caller adds it.
    return ViewDataBinding.<MedalListitemViewLayoutKBinding>inflateInternal(inflater, R.layout.medal_listitem_view_layout_k, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MedalListitemViewLayoutKBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MedalListitemViewLayoutKBinding>inflateInternal(inflater, R.layout.medal_listitem_view_layout_k, root, attachToRoot, component);
  }

  public static MedalListitemViewLayoutKBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalListitemViewLayoutKBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id, so the view must come from a
    // medal_listitem_view_layout_k tree for the cast to hold.
    return (MedalListitemViewLayoutKBinding)bind(component, view, R.layout.medal_listitem_view_layout_k);
  }
}
