/*
 * Abstract binding for the business tip layout, holding the del image, a line view and the tip and
 * topTenText text views, with no variables. Each static inflate and bind factory targets
 * R.layout.dialog_business_tip_layout and falls back to the default DataBindingComponent when none
 * is given. The subclass locates the views and passes them to the constructor.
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

public abstract class DialogBusinessTipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView del;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView topTenText;

  /**
   * Stores the views supplied by the subclass; _localFieldCount is the number of observable fields
   * that subclass watches.
   */
  public DialogBusinessTipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView del, View line, TextView tip, TextView topTenText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.del = del;
    this.line = line;
    this.tip = tip;
    this.topTenText = topTenText;
  }

  @NonNull
  public static DialogBusinessTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBusinessTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBusinessTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding object made for it, cast to this
    // type.
    return ViewDataBinding.<DialogBusinessTipLayoutBinding>inflateInternal(inflater, R.layout.dialog_business_tip_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBusinessTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root keeps unresolved layout parameters and is not
    // attached.
    return ViewDataBinding.<DialogBusinessTipLayoutBinding>inflateInternal(inflater, R.layout.dialog_business_tip_layout, null, false, component);
  }

  public static DialogBusinessTipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBusinessTipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes it came from dialog_business_tip_layout.
    return (DialogBusinessTipLayoutBinding)bind(component, view, R.layout.dialog_business_tip_layout);
  }
}
