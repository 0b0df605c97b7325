/*
 * Declares the typed binding for the square_topic_layout layout, exposing its divider, list and
 * tip image views with no bindable variables. The inflate overloads create a new view tree for
 * that layout and the bind overloads wrap an existing one. Overloads without a component argument
 * use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

public abstract class SquareTopicLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View middleDivider;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView tip;

  /**
   * Stores the three child views resolved by the subclass; they are final and marked non-null, so
   * callers can use rv and tip right after inflation.
   */
  public SquareTopicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View middleDivider, RecyclerView rv, ImageView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.middleDivider = middleDivider;
    this.rv = rv;
    this.tip = tip;
  }

  @NonNull
  public static SquareTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SquareTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SquareTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<SquareTopicLayoutBinding>inflateInternal(inflater, R.layout.square_topic_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SquareTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SquareTopicLayoutBinding>inflateInternal(inflater, R.layout.square_topic_layout, null, false, component);
  }

  public static SquareTopicLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SquareTopicLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of a square_topic_layout inflation.
    return (SquareTopicLayoutBinding)bind(component, view, R.layout.square_topic_layout);
  }
}
