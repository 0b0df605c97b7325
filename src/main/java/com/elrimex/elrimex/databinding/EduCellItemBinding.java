/*
 * Wraps the single tv TextView of edu_cell_item, with static inflate and bind entry points; the
 * overloads without a component use DataBindingUtil's default and forward.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class EduCellItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  /**
   * Receives tv already located and cast by the subclass; the field is final, so it keeps that
   * view for the binding's lifetime.
   */
  public EduCellItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @NonNull
  public static EduCellItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root has no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static EduCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EduCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EduCellItemBinding>inflateInternal(inflater, R.layout.edu_cell_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EduCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EduCellItemBinding>inflateInternal(inflater, R.layout.edu_cell_item, null, false, component);
  }

  /**
   * Attaches to a view already inflated from edu_cell_item, keyed by that layout id.
   */
  public static EduCellItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EduCellItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (EduCellItemBinding)bind(component, view, R.layout.edu_cell_item);
  }
}
