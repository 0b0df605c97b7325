/*
 * Abstract binding for the bottom options dialog layout, exposing the cancel text view, the
 * container layout and a BottomOptionsDialog model variable. Every static inflate and bind factory
 * targets R.layout.dialog_bottom_options and fills in the default DataBindingComponent when the
 * caller gives none. The concrete subclass supplies setModelView and the binding logic.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.fragment.BottomOptionsDialog;

public abstract class DialogBottomOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout container;

  @Bindable
  public BottomOptionsDialog mModelView;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the cancel and container
   * views arrive already located by the subclass.
   */
  public DialogBottomOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.container = container;
  }

  public abstract void setModelView(@Nullable BottomOptionsDialog modelView);

  @Nullable
  public BottomOptionsDialog getModelView() {
    return mModelView;
  }

  @NonNull
  public static DialogBottomOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBottomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding object created for it, cast to
    // this type.
    return ViewDataBinding.<DialogBottomOptionsBinding>inflateInternal(inflater, R.layout.dialog_bottom_options, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBottomOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view's layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<DialogBottomOptionsBinding>inflateInternal(inflater, R.layout.dialog_bottom_options, null, false, component);
  }

  public static DialogBottomOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view was inflated from
    // dialog_bottom_options.
    return (DialogBottomOptionsBinding)bind(component, view, R.layout.dialog_bottom_options);
  }
}
