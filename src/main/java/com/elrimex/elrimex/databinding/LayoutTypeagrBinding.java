/*
 * Holds typed references to an image view and two text views of layout_typeagr, plus a bindable
 * boolean, and provides inflate and bind entry points for that layout. Each overload reaches
 * ViewDataBinding.inflateInternal or the library's bind with the layout's id, and the short forms
 * supply DataBindingUtil's default component. Setting the boolean is left to a subclass through
 * setIsSelect.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class LayoutTypeagrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTypagr;

  @NonNull
  public final TextView tvTypagr;

  @NonNull
  public final TextView tvTypagrAgreeTip;

  /**
   * Starts false, the Java default for a boolean field, and getIsSelect returns it as stored.
   */
  @Bindable
  public boolean mIsSelect;

  /**
   * Only stores the three view references the subclass supplies after mapping the inflated layout.
   */
  public LayoutTypeagrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTypagr, TextView tvTypagr, TextView tvTypagrAgreeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTypagr = ivTypagr;
    this.tvTypagr = tvTypagr;
    this.tvTypagrAgreeTip = tvTypagrAgreeTip;
  }

  /**
   * Abstract so callers can set the flag through the base type, while the concrete binding decides
   * how it reaches the views.
   */
  public abstract void setIsSelect(boolean isSelect);

  public boolean getIsSelect() {
    return mIsSelect;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the default component
   * is filled in.
   */
  @NonNull
  public static LayoutTypeagrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static LayoutTypeagrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTypeagrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTypeagrBinding>inflateInternal(inflater, R.layout.layout_typeagr, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutTypeagrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTypeagrBinding>inflateInternal(inflater, R.layout.layout_typeagr, null, false, component);
  }

  /**
   * Wraps a view inflated elsewhere; the cast in the deprecated overload assumes the view came
   * from layout_typeagr.
   */
  public static LayoutTypeagrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTypeagrBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTypeagrBinding)bind(component, view, R.layout.layout_typeagr);
  }
}
