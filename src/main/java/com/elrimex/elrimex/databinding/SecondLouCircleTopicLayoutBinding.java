/*
 * Holds typed references to the three dividers and the NestedEnableRecyclerView of
 * second_lou_circle_topic_layout and provides the static inflate and bind entry points for it. It
 * declares no bindable variables, so anything that fills the list must work on recyclerView
 * directly. Overloads without a component supply DataBindingUtil's default component and forward,
 * so every path ends in inflateInternal or the base bind with this layout id.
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
import com.elrimex.elrimex.view.NestedEnableRecyclerView;

public abstract class SecondLouCircleTopicLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View middleDivider;

  /**
   * Nothing here sets an adapter or layout manager on it; that is left to the code holding the
   * binding.
   */
  @NonNull
  public final NestedEnableRecyclerView recyclerView;

  /**
   * Views arrive as divider, divider1, middleDivider, recyclerView; the first three share the View
   * type, so swapped arguments would compile but wire the wrong divider.
   */
  public SecondLouCircleTopicLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, View divider1, View middleDivider,
      NestedEnableRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.divider1 = divider1;
    this.middleDivider = middleDivider;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SecondLouCircleTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SecondLouCircleTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so with attachToRoot false the caller adds the
    // returned root to its parent.
    return ViewDataBinding.<SecondLouCircleTopicLayoutBinding>inflateInternal(inflater, R.layout.second_lou_circle_topic_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SecondLouCircleTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SecondLouCircleTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the root view itself.
    return ViewDataBinding.<SecondLouCircleTopicLayoutBinding>inflateInternal(inflater, R.layout.second_lou_circle_topic_layout, null, false, component);
  }

  public static SecondLouCircleTopicLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SecondLouCircleTopicLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from second_lou_circle_topic_layout.
    return (SecondLouCircleTopicLayoutBinding)bind(component, view, R.layout.second_lou_circle_topic_layout);
  }
}
