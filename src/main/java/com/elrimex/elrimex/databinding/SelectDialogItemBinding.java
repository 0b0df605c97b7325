/*
 * Holds the view reference and bindable variables for the select_dialog_item layout: one TextView
 * `del`, an entity string and a SelectDialog. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the select_dialog_item layout id.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). Concrete
 * subclasses supply setEntity and setM, and these decide when the view refreshes.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.dialog.SelectDialog;

public abstract class SelectDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView del;

  /**
   * Assign it through setEntity so the dirty flag is raised; writing the field directly has no
   * side effect and leaves the TextView unchanged.
   */
  @Bindable
  public String mEntity;

  @Bindable
  public SelectDialog mDialog;

  public SelectDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView del) {
    super(_bindingComponent, _root, _localFieldCount);
    this.del = del;
  }

  public abstract void setEntity(@Nullable String entity);

  @Nullable
  public String getEntity() {
    return mEntity;
  }

  /**
   * Stores the dialog for the item layout; getM reads back the same mDialog field.
   */
  public abstract void setM(@Nullable SelectDialog dialog);

  @Nullable
  public SelectDialog getM() {
    return mDialog;
  }

  @NonNull
  public static SelectDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths with a parent reach this form. root and attachToRoot go straight to
    // inflateInternal, so attachToRoot true adds the inflated view to root.
    return ViewDataBinding.<SelectDialogItemBinding>inflateInternal(inflater, R.layout.select_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SelectDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<SelectDialogItemBinding>inflateInternal(inflater, R.layout.select_dialog_item, null, false, component);
  }

  public static SelectDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed must be the root of an inflated select_dialog_item layout for the result to
    // be this binding type and the cast to hold.
    return (SelectDialogItemBinding)ViewDataBinding.bind(component, view, R.layout.select_dialog_item);
  }
}
