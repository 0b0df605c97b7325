/*
 * Holds references for the select_dialog_layout layout: a TextView `btn`, a RecyclerView `rv` and
 * a bindable SelectDialog. All inflate and bind overloads end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id. When no component is given they use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setM.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.dialog.SelectDialog;

public abstract class SelectDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  /**
   * The list view of the dialog layout. The concrete binding assigns its background on each full
   * rebind, so a background set in code before then can be replaced.
   */
  @NonNull
  public final RecyclerView rv;

  @Bindable
  public SelectDialog mDialog;

  public SelectDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.rv = rv;
  }

  /**
   * Implemented by the concrete binding; getM returns the same mDialog field it stores.
   */
  public abstract void setM(@Nullable SelectDialog dialog);

  @Nullable
  public SelectDialog getM() {
    return mDialog;
  }

  @NonNull
  public static SelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged. With attachToRoot false, root only supplies
    // layout params and the view is not added to it.
    return ViewDataBinding.<SelectDialogLayoutBinding>inflateInternal(inflater, R.layout.select_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<SelectDialogLayoutBinding>inflateInternal(inflater, R.layout.select_dialog_layout, null, false, component);
  }

  public static SelectDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated select_dialog_layout for the cast to hold.
    return (SelectDialogLayoutBinding)ViewDataBinding.bind(component, view, R.layout.select_dialog_layout);
  }
}
