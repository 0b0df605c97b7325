/*
 * Exposes the id-bearing views of the phone_login_layout layout as public final fields, so callers
 * reach each widget without a findViewById lookup. Instances come only from the static inflate and
 * bind factories. The inflate overloads hand R.layout.phone_login_layout to
 * ViewDataBinding.inflateInternal, and the bind overloads hand an already inflated view to the
 * inherited bind. Overloads that take no component fill in DataBindingUtil.getDefaultComponent().
 * The class is abstract; the subclass that follows supplies the concrete views in constructor
 * order.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ZpPhoneEditText;

public abstract class PhoneLoginLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton clear;

  @NonNull
  public final ToggleButton lawChoose;

  @NonNull
  public final ConstraintLayout lawLayout;

  @NonNull
  public final TextView lawPrivate;

  @NonNull
  public final TextView lawSep;

  @NonNull
  public final TextView lawTip;

  @NonNull
  public final TextView lawUser;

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

  @NonNull
  public final ConstraintLayout otherType;

  @NonNull
  public final TextView phoneBind;

  @NonNull
  public final ZpPhoneEditText phoneNum;

  @NonNull
  public final TextView phoneQuhao;

  @NonNull
  public final ImageView qqLogin;

  @NonNull
  public final TextView renzhenTxt;

  @NonNull
  public final TextView resource;

  @NonNull
  public final ImageView sinaLogin;

  @NonNull
  public final TextView tiaoguo;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View vTopBlank;

  @NonNull
  public final ImageView wxLogin;

  /**
   * Parameters after the first three run in the same order as the fields and are stored unchanged.
   * Many of them share the type TextView, so a caller that swaps two arguments still compiles but
   * binds the wrong widget. The Impl constructor's cast list must therefore track this order
   * exactly.
   */
  public PhoneLoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton clear, ToggleButton lawChoose, ConstraintLayout lawLayout, TextView lawPrivate,
      TextView lawSep, TextView lawTip, TextView lawUser, ImageView loginAnim, TextView loginBtn,
      ConstraintLayout loginLayout, TextView loginType, TextView loginTypeTip,
      ConstraintLayout numLayout, ConstraintLayout otherType, TextView phoneBind,
      ZpPhoneEditText phoneNum, TextView phoneQuhao, ImageView qqLogin, TextView renzhenTxt,
      TextView resource, ImageView sinaLogin, TextView tiaoguo, TextView tipView, TitleBar titleBar,
      View vTopBlank, ImageView wxLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.lawChoose = lawChoose;
    this.lawLayout = lawLayout;
    this.lawPrivate = lawPrivate;
    this.lawSep = lawSep;
    this.lawTip = lawTip;
    this.lawUser = lawUser;
    this.loginAnim = loginAnim;
    this.loginBtn = loginBtn;
    this.loginLayout = loginLayout;
    this.loginType = loginType;
    this.loginTypeTip = loginTypeTip;
    this.numLayout = numLayout;
    this.otherType = otherType;
    this.phoneBind = phoneBind;
    this.phoneNum = phoneNum;
    this.phoneQuhao = phoneQuhao;
    this.qqLogin = qqLogin;
    this.renzhenTxt = renzhenTxt;
    this.resource = resource;
    this.sinaLogin = sinaLogin;
    this.tiaoguo = tiaoguo;
    this.tipView = tipView;
    this.titleBar = titleBar;
    this.vTopBlank = vTopBlank;
    this.wxLogin = wxLogin;
  }

  @NonNull
  public static PhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated detached. Through the two-argument overload this
    // ends in inflateInternal with root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. Root also supplies the layout
    // params of the new root view. With root null, the attachToRoot flag has no effect.
    return ViewDataBinding.<PhoneLoginLayoutBinding>inflateInternal(inflater, R.layout.phone_login_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhoneLoginLayoutBinding>inflateInternal(inflater, R.layout.phone_login_layout, null, false, component);
  }

  public static PhoneLoginLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneLoginLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view through the inherited three-argument bind, keyed
    // by this layout id. The cast holds only when view is the root of a phone_login_layout
    // inflation.
    return (PhoneLoginLayoutBinding)bind(component, view, R.layout.phone_login_layout);
  }
}
