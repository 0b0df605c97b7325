/*
 * Gives typed, final references to the five views of the version_update_dialog layout, plus static
 * ways to get them. Callers either inflate that layout with inflate, or wrap a view already built
 * from it with bind. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking overloads, which pass
 * R.layout.version_update_dialog to ViewDataBinding. The concrete subclass finds the views and
 * passes them to the constructor, so each field is set once and never reassigned.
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

public abstract class VersionUpdateDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView version;

  /**
   * The views arrive already looked up by the subclass; _localFieldCount tells ViewDataBinding how
   * many observable fields this binding watches.
   */
  public VersionUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, TextView content, ImageView ivBg, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.ivBg = ivBg;
    this.version = version;
  }

  @NonNull
  public static VersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone tree with no parent, because the component overload below passes a null
    // root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned binding's root view is detached, and
    // the caller must add it to a parent.
    return ViewDataBinding.<VersionUpdateDialogBinding>inflateInternal(inflater, R.layout.version_update_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static VersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VersionUpdateDialogBinding>inflateInternal(inflater, R.layout.version_update_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VersionUpdateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VersionUpdateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under R.layout.version_update_dialog and casts the result to
    // this type.
    return (VersionUpdateDialogBinding)bind(component, view, R.layout.version_update_dialog);
  }
}
