/*
 * Declares typed handles for the twelve views of the login_psw layout, along with the static
 * factories that produce a binding for it. The constructor stores each widget in a public final
 * field, so the fields never change after construction. The parameterless-component bind and
 * inflate overloads fetch DataBindingUtil's default component and forward to the component
 * overloads. Those call ViewDataBinding's bind or inflateInternal with R.layout.login_psw and cast
 * the result to this type.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class LoginPswBinding extends ViewDataBinding {
  @NonNull
  public final TextView abnormal;

  @NonNull
  public final TextView forgetPwd;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextView loginType;

  @NonNull
  public final ImageButton nameClearBtn;

  /**
   * A plain EditText. Whether its text is shown or masked is not set by this binding.
   */
  @NonNull
  public final EditText password;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final ImageButton pwdClearBtn;

  /**
   * A ToggleButton, so its checked state is available to whatever code toggles the password field.
   */
  @NonNull
  public final ToggleButton showPwd;

  @NonNull
  public final ConstraintLayout useridLayout;

  @NonNull
  public final EditText username;

  @NonNull
  public final TextView wrongPwd;

  /**
   * The subclass supplies views already cast, and must keep this parameter order. _localFieldCount
   * goes to the base class to size its observed-field table, and the subclass passes 0.
   */
  public LoginPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abnormal, TextView forgetPwd, Button loginBtn, TextView loginType,
      ImageButton nameClearBtn, EditText password, ConstraintLayout passwordLayout,
      ImageButton pwdClearBtn, ToggleButton showPwd, ConstraintLayout useridLayout,
      EditText username, TextView wrongPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormal = abnormal;
    this.forgetPwd = forgetPwd;
    this.loginBtn = loginBtn;
    this.loginType = loginType;
    this.nameClearBtn = nameClearBtn;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.pwdClearBtn = pwdClearBtn;
    this.showPwd = showPwd;
    this.useridLayout = useridLayout;
    this.username = username;
    this.wrongPwd = wrongPwd;
  }

  public static LoginPswBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, with DataBindingUtil's current default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPswBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build, and the cast assumes the view
    // came from R.layout.login_psw.
    return (LoginPswBinding)bind(component, view, R.layout.login_psw);
  }

  @NonNull
  public static LoginPswBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only given root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.login_psw and builds its binding in one step, and the cast
    // narrows the returned binding.
    return (LoginPswBinding)inflateInternal(inflater, R.layout.login_psw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false so the returned tree has no parent, and the caller must attach it
    // before it can be shown.
    return (LoginPswBinding)inflateInternal(inflater, R.layout.login_psw, null, false, component);
  }
}
