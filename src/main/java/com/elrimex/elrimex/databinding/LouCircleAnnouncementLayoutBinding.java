/*
 * Declares the three typed view handles for lou_circle_announcement_layout and the static
 * factories that build its binding. The constructor stores each view once in a public final field.
 * The default-component bind and inflate overloads forward to the component overloads, which call
 * ViewDataBinding's bind or inflateInternal with this layout id and cast the result.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class LouCircleAnnouncementLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView gonggao;

  /**
   * The subclass passes its first root view as _root and the three views already cast.
   * _localFieldCount sizes the base class's observed-field table.
   */
  public LouCircleAnnouncementLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, View divider, ImageView gonggao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.gonggao = gonggao;
  }

  public static LouCircleAnnouncementLayoutBinding bind(@NonNull View view) {
    // Binds an existing view using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LouCircleAnnouncementLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.lou_circle_announcement_layout.
    return (LouCircleAnnouncementLayoutBinding)bind(component, view, R.layout.lou_circle_announcement_layout);
  }

  @NonNull
  public static LouCircleAnnouncementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LouCircleAnnouncementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout parameters and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LouCircleAnnouncementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LouCircleAnnouncementLayoutBinding)inflateInternal(inflater, R.layout.lou_circle_announcement_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LouCircleAnnouncementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment give a tree the caller must add to a container.
    return (LouCircleAnnouncementLayoutBinding)inflateInternal(inflater, R.layout.lou_circle_announcement_layout, null, false, component);
  }
}
