/*
 * Holds final references to the twelve views of code_login_layout and offers static factories that
 * either inflate that layout or wrap a view already inflated from it. The overloads without a
 * component argument fill in DataBindingUtil's default component and forward to the overload that
 * takes one. The class declares no bindable variables, so callers work through the view fields
 * only.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ZpPhoneEditText;
import com.elrimex.elrimex.view.verification.VerificationCodeView;

public abstract class CodeLoginLayoutBinding extends ViewDataBinding {
  @NonNull
  public final VerificationCodeView codeView;

  @NonNull
  public final LinearLayout lawLayout;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextView loginType;

  @NonNull
  public final ZpPhoneEditText phoneNum;

  @NonNull
  public final TextView renzhenTxt;

  @NonNull
  public final TextView resend;

  @NonNull
  public final TextView tiaoguo;

  @NonNull
  public final ConstraintLayout tipLayout;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView userLaw;

  /**
   * Called by the concrete binding with each view already located and cast; _localFieldCount is
   * passed on to ViewDataBinding as the number of observable slots.
   */
  public CodeLoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerificationCodeView codeView, LinearLayout lawLayout, Button loginBtn, TextView loginType,
      ZpPhoneEditText phoneNum, TextView renzhenTxt, TextView resend, TextView tiaoguo,
      ConstraintLayout tipLayout, TextView tipView, TitleBar titleBar, TextView userLaw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeView = codeView;
    this.lawLayout = lawLayout;
    this.loginBtn = loginBtn;
    this.loginType = loginType;
    this.phoneNum = phoneNum;
    this.renzhenTxt = renzhenTxt;
    this.resend = resend;
    this.tiaoguo = tiaoguo;
    this.tipLayout = tipLayout;
    this.tipView = tipView;
    this.titleBar = titleBar;
    this.userLaw = userLaw;
  }

  /**
   * Wraps a view already inflated from code_login_layout, using the default component.
   */
  public static CodeLoginLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CodeLoginLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the code_login_layout id so the binding created for the view matches this type before
    // the cast.
    return (CodeLoginLayoutBinding)bind(component, view, R.layout.code_login_layout);
  }

  @NonNull
  public static CodeLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CodeLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater, root supplies layout parameters, and attachToRoot true adds the inflated
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CodeLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal performs the inflation and builds the binding for code_login_layout.
    return (CodeLoginLayoutBinding)ViewDataBinding.<CodeLoginLayoutBinding>inflateInternal(inflater, R.layout.code_login_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CodeLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach make the result a detached view without parent layout
    // parameters.
    return (CodeLoginLayoutBinding)ViewDataBinding.<CodeLoginLayoutBinding>inflateInternal(inflater, R.layout.code_login_layout, null, false, component);
  }
}
