/*
 * Gives typed access to the single ImageView img of the uniapp_load layout, with static factories
 * that inflate that layout or bind an existing view to it. The overloads without a component
 * forward to those with one, supplying DataBindingUtil's default component, so every path reaches
 * inflateInternal or bind with R.layout.uniapp_load.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class UniappLoadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  public UniappLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img) {
    // _localFieldCount goes to ViewDataBinding unchanged; the image view is stored once in a final
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  @NonNull
  public static UniappLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UniappLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UniappLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UniappLoadBinding>inflateInternal(inflater, R.layout.uniapp_load, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UniappLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with no parent and attachToRoot false, so the caller
    // attaches the returned root itself.
    return ViewDataBinding.<UniappLoadBinding>inflateInternal(inflater, R.layout.uniapp_load, null, false, component);
  }

  public static UniappLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UniappLoadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding registered for uniapp_load before the cast.
    return (UniappLoadBinding)bind(component, view, R.layout.uniapp_load);
  }
}
