/*
 * Abstract binding for the single business tip layout, holding four views: the del image and the
 * tip, topTenText and vDes text views. It declares no variables. Its static inflate and bind
 * factories all target R.layout.dialog_business_single_tip_layout and use the default
 * DataBindingComponent when none is passed.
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

public abstract class DialogBusinessSingleTipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView del;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView topTenText;

  @NonNull
  public final TextView vDes;

  /**
   * The subclass passes the views it located and the number of observable fields it watches; this
   * constructor only stores the view references.
   */
  public DialogBusinessSingleTipLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView del, TextView tip, TextView topTenText, TextView vDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.del = del;
    this.tip = tip;
    this.topTenText = topTenText;
    this.vDes = vDes;
  }

  @NonNull
  public static DialogBusinessSingleTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBusinessSingleTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBusinessSingleTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding object cast to this type.
    return ViewDataBinding.<DialogBusinessSingleTipLayoutBinding>inflateInternal(inflater, R.layout.dialog_business_single_tip_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBusinessSingleTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<DialogBusinessSingleTipLayoutBinding>inflateInternal(inflater, R.layout.dialog_business_single_tip_layout, null, false, component);
  }

  public static DialogBusinessSingleTipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBusinessSingleTipLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view; the cast assumes it was inflated from
    // dialog_business_single_tip_layout.
    return (DialogBusinessSingleTipLayoutBinding)bind(component, view, R.layout.dialog_business_single_tip_layout);
  }
}
