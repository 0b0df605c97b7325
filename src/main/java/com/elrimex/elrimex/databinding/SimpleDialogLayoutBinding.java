/*
 * Gives typed access to the four views of simple_dialog_layout plus four @Bindable variables:
 * three strings and a SimpleDialogFragment. The getters here return the fields, while the setters
 * are abstract, so a concrete subclass decides how a new value reaches the views. Instances come
 * from the static inflate and bind overloads, which forward to ViewDataBinding with
 * R.layout.simple_dialog_layout and use DataBindingUtil's default component when none is given.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.fragment.SimpleDialogFragment;

public abstract class SimpleDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancle;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  /**
   * These variables are public and start as null. Assigning a field directly skips whatever the
   * matching setter does, so values should go through setCancleTxt and its siblings.
   */
  @Bindable
  public String cancleTxt;

  @Bindable
  public String confirmTxt;

  @Bindable
  public String contentStr;

  @Bindable
  public SimpleDialogFragment modeView;

  public SimpleDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancle, CardView cardView, TextView confirm, TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.cardView = cardView;
    this.confirm = confirm;
    this.content = content;
  }

  /**
   * The setter is abstract, so a call through this type runs the concrete subclass's version; the
   * getter below only returns the stored field.
   */
  public abstract void setCancleTxt(@Nullable String cancleTxt);

  /**
   * Returns null until a value has been stored.
   */
  @Nullable
  public String getCancleTxt() {
    return cancleTxt;
  }

  public abstract void setConfirmTxt(@Nullable String confirmTxt);

  @Nullable
  public String getConfirmTxt() {
    return confirmTxt;
  }

  public abstract void setContentStr(@Nullable String contentStr);

  @Nullable
  public String getContentStr() {
    return contentStr;
  }

  public abstract void setModeView(@Nullable SimpleDialogFragment modeView);

  @Nullable
  public SimpleDialogFragment getModeView() {
    return modeView;
  }

  @NonNull
  public static SimpleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload: no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleDialogLayoutBinding>inflateInternal(inflater, R.layout.simple_dialog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SimpleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SimpleDialogLayoutBinding>inflateInternal(inflater, R.layout.simple_dialog_layout, null, false, component);
  }

  public static SimpleDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout id, which is cast down to this type.
    return (SimpleDialogLayoutBinding)bind(component, view, R.layout.simple_dialog_layout);
  }
}
