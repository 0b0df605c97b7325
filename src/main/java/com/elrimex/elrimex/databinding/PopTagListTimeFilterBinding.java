/*
 * Holds three views of pop_tag_list_time_filter: the root ConstraintLayout content, the
 * RelativeLayout bg and the RecyclerView rv. The static inflate overloads pass that layout id to
 * ViewDataBinding.inflateInternal. The bind overloads attach to a view already inflated from it.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

public abstract class PopTagListTimeFilterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView rv;

  /**
   * Stores the views in parameter order. The subclass passes bg, content and rv from fixed slots
   * of its binding array.
   */
  public PopTagListTimeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bg, ConstraintLayout content, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.content = content;
    this.rv = rv;
  }

  @NonNull
  public static PopTagListTimeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopTagListTimeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopTagListTimeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopTagListTimeFilterBinding>inflateInternal(inflater, R.layout.pop_tag_list_time_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopTagListTimeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned tree is detached. Its root carries no parent
    // layout params until it is added somewhere.
    return ViewDataBinding.<PopTagListTimeFilterBinding>inflateInternal(inflater, R.layout.pop_tag_list_time_filter, null, false, component);
  }

  public static PopTagListTimeFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopTagListTimeFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of this layout's inflation.
    return (PopTagListTimeFilterBinding)bind(component, view, R.layout.pop_tag_list_time_filter);
  }
}
