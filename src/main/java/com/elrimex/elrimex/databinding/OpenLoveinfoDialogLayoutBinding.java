/*
 * Gives callers typed access to the cancel and sure text views of open_loveinfo_dialog_layout, and
 * offers two ways to get an instance: inflate a fresh copy of the layout, or bind to a tree that
 * is already inflated. The non-deprecated overloads pass DataBindingUtil's default component to
 * their deprecated twins. Those twins call ViewDataBinding.inflateInternal or bind with the layout
 * id, and the concrete subclass supplies the two views through the constructor.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

/**
 * Views of R.layout.open_loveinfo_dialog_layout.
 */
public abstract class OpenLoveinfoDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancel;

  @NonNull
  public final android.widget.TextView sure;

  protected OpenLoveinfoDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancel,
      android.widget.TextView sure) {
    // _localFieldCount tells the base class how many observable fields to track.
    // OpenLoveinfoDialogLayoutBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.sure = sure;
  }

  @NonNull
  public static OpenLoveinfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpenLoveinfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<OpenLoveinfoDialogLayoutBinding>inflateInternal(inflater, R.layout.open_loveinfo_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OpenLoveinfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpenLoveinfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes on the XML root element are not applied.
    return ViewDataBinding.<OpenLoveinfoDialogLayoutBinding>inflateInternal(inflater, R.layout.open_loveinfo_dialog_layout, null, false, component);
  }

  public static OpenLoveinfoDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OpenLoveinfoDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated open_loveinfo_dialog_layout tree, so that the layout id
    // lookup yields this type for the cast.
    return (OpenLoveinfoDialogLayoutBinding)bind(component, view, R.layout.open_loveinfo_dialog_layout);
  }
}
