/*
 * Declares the typed view handles for the login_phone layout and the static factories that create
 * a binding for it. The eleven public fields are set once by the constructor, so callers reach
 * each widget directly instead of searching the tree by id. Each bind and inflate overload either
 * passes the default DataBindingComponent on or calls ViewDataBinding's bind and inflateInternal
 * with R.layout.login_phone. It then casts the result to this type.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.ZpPhoneEditText;

public abstract class LoginPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton clear;

  @NonNull
  public final ImageView loginAnim;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final TextView loginType;

  @NonNull
  public final TextView loginTypeTip;

  @NonNull
  public final ConstraintLayout numLayout;

  /**
   * A custom ZpPhoneEditText rather than a plain EditText, so callers get that class's own methods
   * without a cast.
   */
  @NonNull
  public final ZpPhoneEditText phoneNum;

  @NonNull
  public final TextView phoneQuhao;

  @NonNull
  public final TextView renzhenTxt;

  @NonNull
  public final TextView tipView;

  /**
   * Arguments arrive already cast by the subclass, in exactly this parameter order.
   * _localFieldCount sizes the base class's table of observed fields, and the subclass passes 0.
   */
  public LoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton clear, ImageView loginAnim, TextView loginBtn, ConstraintLayout loginLayout,
      TextView loginType, TextView loginTypeTip, ConstraintLayout numLayout,
      ZpPhoneEditText phoneNum, TextView phoneQuhao, TextView renzhenTxt, TextView tipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.loginAnim = loginAnim;
    this.loginBtn = loginBtn;
    this.loginLayout = loginLayout;
    this.loginType = loginType;
    this.loginTypeTip = loginTypeTip;
    this.numLayout = numLayout;
    this.phoneNum = phoneNum;
    this.phoneQuhao = phoneQuhao;
    this.renzhenTxt = renzhenTxt;
    this.tipView = tipView;
  }

  public static LoginPhoneBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated, using whatever component DataBindingUtil holds
    // as its default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.login_phone tells the base class which layout's binding to build, and the cast
    // assumes the view was inflated from that layout.
    return (LoginPhoneBinding)bind(component, view, R.layout.login_phone);
  }

  @NonNull
  public static LoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the one-argument component overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root is only used for
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.login_phone and returns the binding created for it, and
    // the cast narrows it to this type.
    return (LoginPhoneBinding)inflateInternal(inflater, R.layout.login_phone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach give a detached view tree, which the caller must add to a
    // container itself.
    return (LoginPhoneBinding)inflateInternal(inflater, R.layout.login_phone, null, false, component);
  }
}
