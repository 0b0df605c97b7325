/*
 * Declares the typed handle for R.layout.love_layout, which exposes a single ImageView named love
 * and no model variable. inflate builds a new tree from the layout, with or without a parent, and
 * bind wraps a tree that already exists. Every path goes through ViewDataBinding and returns the
 * concrete binding for that layout.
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

@SuppressWarnings("unchecked")
public abstract class LoveLayoutBinding
        extends ViewDataBinding {

  public LoveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView love) {
    super(_bindingComponent, _root, _localFieldCount);
    this.love = love;
  }

  @NonNull
  public final ImageView love;

  @NonNull
  public static LoveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through to ViewDataBinding, which resolves the layout id to
    // its concrete binding class.
    return ViewDataBinding.<LoveLayoutBinding>inflateInternal(inflater, R.layout.love_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoveLayoutBinding>inflateInternal(inflater, R.layout.love_layout, null, false, component);
  }

  public static LoveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoveLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for love_layout being this type.
    return (LoveLayoutBinding)bind(component, view, R.layout.love_layout);
  }
}
