/*
 * Typed holder for the views of mark_layout: three TextViews named cancel, markText and sure, an
 * EditText markName, a LinearLayout llTip and a plain View named line. Callers get an instance
 * through inflate, which creates the view tree, or through bind, which wraps a view already
 * inflated from that layout. The overloads without a component use DataBindingUtil's default one.
 * Every field is final and set once in the constructor.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class MarkLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;
  @NonNull
  public final View line;
  @NonNull
  public final LinearLayout llTip;
  @NonNull
  public final EditText markName;
  @NonNull
  public final TextView markText;
  @NonNull
  public final TextView sure;

  /**
   * Three arguments share the TextView type, so a subclass that passes its slots in the wrong
   * order still compiles but wires cancel, markText and sure to the wrong views.
   */
  public MarkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, View line, LinearLayout llTip, EditText markName, TextView markText,
      TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.line = line;
    this.llTip = llTip;
    this.markName = markName;
    this.markText = markText;
    this.sure = sure;
  }

  @NonNull
  public static MarkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for R.layout.mark_layout, cast to this type; the four-argument form lets
    // a caller pass a component other than the default.
    return ViewDataBinding.<MarkLayoutBinding>inflateInternal(inflater, R.layout.mark_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the result must be added to a parent through getRoot()
    // before it can be shown.
    return ViewDataBinding.<MarkLayoutBinding>inflateInternal(inflater, R.layout.mark_layout, null, false, component);
  }

  public static MarkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from mark_layout, since the cast to MarkLayoutBinding depends
    // on that layout id.
    return (MarkLayoutBinding)bind(component, view, R.layout.mark_layout);
  }
}
