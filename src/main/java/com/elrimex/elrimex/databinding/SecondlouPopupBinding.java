/*
 * Gives typed access to the secondlou_popup layout, whose only exposed view is a LinearLayout.
 * Every inflate and bind overload is keyed to R.layout.secondlou_popup. No bindable variables are
 * declared, so a binding offers just the view reference.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class SecondlouPopupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout_2;

  /**
   * Stores the single LinearLayout passed in; the parameter layout2 fills the field layout_2.
   */
  public SecondlouPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout_2 = layout2;
  }

  /**
   * With attachToRoot false, root only contributes layout parameters; the default
   * DataBindingComponent is used.
   */
  @NonNull
  public static SecondlouPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SecondlouPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecondlouPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SecondlouPopupBinding>inflateInternal(inflater, R.layout.secondlou_popup, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SecondlouPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SecondlouPopupBinding>inflateInternal(inflater, R.layout.secondlou_popup, root, attachToRoot, component);
  }

  /**
   * Uses the default DataBindingComponent on a view already inflated from secondlou_popup.
   */
  public static SecondlouPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SecondlouPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (SecondlouPopupBinding)bind(component, view, R.layout.secondlou_popup);
  }
}
