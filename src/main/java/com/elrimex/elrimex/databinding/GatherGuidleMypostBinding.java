/*
 * Holds a binding for the gather_guidle_mypost resource: a root FrameLayout in container, plus img
 * and txt. img and txt are typed only as View, so callers must cast them before any
 * widget-specific call. The static factories inflate the layout or attach to an existing view. The
 * non-deprecated ones supply DataBindingUtil's default component and fall through to the
 * deprecated overloads that carry the layout id.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class GatherGuidleMypostBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View img;

  @NonNull
  public final View txt;

  /**
   * The fields are assigned in parameter order; the subclass picks each argument from its mapped
   * bindings array.
   */
  public GatherGuidleMypostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View img, View txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.img = img;
    this.txt = txt;
  }

  public static GatherGuidleMypostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GatherGuidleMypostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GatherGuidleMypostBinding>inflateInternal(inflater, R.layout.gather_guidle_mypost, null, false, component);
  }

  @Deprecated
  public static GatherGuidleMypostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast follows ViewDataBinding.bind, which builds the binding that matches the given
    // layout id.
    return (GatherGuidleMypostBinding)bind(component, view, R.layout.gather_guidle_mypost);
  }

  @Deprecated
  @NonNull
  public static GatherGuidleMypostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GatherGuidleMypostBinding>inflateInternal(inflater, R.layout.gather_guidle_mypost, root, attachToRoot, component);
  }

  @NonNull
  public static GatherGuidleMypostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GatherGuidleMypostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
