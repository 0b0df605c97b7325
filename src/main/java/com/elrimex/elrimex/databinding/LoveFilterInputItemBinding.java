/*
 * Gives typed access to the arrow ImageView and the tip and tx TextViews of
 * love_filter_input_item. Static factories inflate the layout or bind a view already inflated from
 * it. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.love_filter_input_item, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class LoveFilterInputItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tx;

  /**
   * Stores the views the subclass located; the fields are final, so they are set only here.
   */
  public LoveFilterInputItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView tip, TextView tx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.tip = tip;
    this.tx = tx;
  }

  @NonNull
  public static LoveFilterInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, leaving the caller to place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoveFilterInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoveFilterInputItemBinding>inflateInternal(inflater, R.layout.love_filter_input_item, null, false, component);
  }

  @NonNull
  public static LoveFilterInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoveFilterInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, its layout parameters apply, and attachToRoot decides whether the view
    // is added to it.
    return ViewDataBinding.<LoveFilterInputItemBinding>inflateInternal(inflater, R.layout.love_filter_input_item, root, attachToRoot, component);
  }

  public static LoveFilterInputItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoveFilterInputItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from love_filter_input_item; the layout id tells the
    // library which binding class to create.
    return (LoveFilterInputItemBinding)bind(component, view, R.layout.love_filter_input_item);
  }
}
