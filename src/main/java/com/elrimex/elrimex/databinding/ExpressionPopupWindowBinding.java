/*
 * Gives typed access to the two views of the expression_popup_window layout, an ImageView and a
 * TextView. A caller gets an instance either by inflating the layout through an inflate overload
 * or by wrapping an existing view with bind. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and forward, so the layout id appears only in the
 * deprecated component-taking overloads.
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

public abstract class ExpressionPopupWindowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tv;

  /**
   * Stores the two view references for direct use; the rest of the state belongs to
   * ViewDataBinding.
   */
  public ExpressionPopupWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.tv = tv;
  }

  @NonNull
  public static ExpressionPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExpressionPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpressionPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpressionPopupWindowBinding>inflateInternal(inflater, R.layout.expression_popup_window, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ExpressionPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the three-argument inflate with a null parent and attachToRoot false.
    return ViewDataBinding.<ExpressionPopupWindowBinding>inflateInternal(inflater, R.layout.expression_popup_window, null, false, component);
  }

  public static ExpressionPopupWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpressionPopupWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass returns the binding for this layout id, and it is cast here.
    return (ExpressionPopupWindowBinding)bind(component, view, R.layout.expression_popup_window);
  }
}
