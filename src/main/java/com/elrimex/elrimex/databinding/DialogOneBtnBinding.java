/*
 * Declares the typed view holder for dialog_one_btn and its static entry points. Every inflate
 * overload ends in inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Subclasses pass the found TextView to the constructor,
 * which stores it once in btn.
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
 * Views of R.layout.dialog_one_btn.
 */
public abstract class DialogOneBtnBinding extends ViewDataBinding {
  /**
   * Final, assigned only by the constructor from the subclass's lookup.
   */
  @NonNull
  public final android.widget.TextView btn;

  protected DialogOneBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btn) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
  }

  @NonNull
  public static DialogOneBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOneBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root.
    return ViewDataBinding.<DialogOneBtnBinding>inflateInternal(inflater, R.layout.dialog_one_btn, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOneBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOneBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached.
    return ViewDataBinding.<DialogOneBtnBinding>inflateInternal(inflater, R.layout.dialog_one_btn, null, false, component);
  }

  public static DialogOneBtnBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOneBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from dialog_one_btn.
    return (DialogOneBtnBinding)bind(component, view, R.layout.dialog_one_btn);
  }
}
