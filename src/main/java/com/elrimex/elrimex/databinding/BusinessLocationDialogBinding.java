/*
 * Holds typed handles to three TextViews (baidu, gaode, qq) and a plain View v from the
 * business_location_dialog layout. It provides static inflate and bind entry points for that
 * layout. No binding variables are declared, so the binding only exposes the views. The overloads
 * without a component pass DataBindingUtil's default component.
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

public abstract class BusinessLocationDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView baidu;

  @NonNull
  public final TextView gaode;

  @NonNull
  public final TextView qq;

  @NonNull
  public final View v;

  /**
   * Each view is assigned once here; _localFieldCount is handed to ViewDataBinding for observable
   * bookkeeping.
   */
  public BusinessLocationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView baidu, TextView gaode, TextView qq, View v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baidu = baidu;
    this.gaode = gaode;
    this.qq = qq;
    this.v = v;
  }

  @NonNull
  public static BusinessLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusinessLocationDialogBinding>inflateInternal(inflater, R.layout.business_location_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BusinessLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflation of R.layout.business_location_dialog.
    return ViewDataBinding.<BusinessLocationDialogBinding>inflateInternal(inflater, R.layout.business_location_dialog, root, attachToRoot, component);
  }

  public static BusinessLocationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessLocationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.business_location_dialog, and its result is cast to this
    // type.
    return (BusinessLocationDialogBinding)bind(component, view, R.layout.business_location_dialog);
  }
}
