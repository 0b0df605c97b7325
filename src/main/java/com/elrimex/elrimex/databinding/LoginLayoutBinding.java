/*
 * Typed handles to the 25 views of login_layout: two EditTexts, two ToggleButtons, two
 * ImageButtons, three ImageViews, a Button, three ConstraintLayouts, a TitleBar, a plain View and
 * ten TextViews. The class declares no bindable variables, so it only holds views; any listeners
 * or text must be attached by the code that owns the binding. The static bind and inflate
 * overloads all resolve to the base class with R.layout.login_layout. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public abstract class LoginLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView abnormal;

  @NonNull
  public final TextView forgetPwd;

  /**
   * The binding sets no checked-change listener, so code that depends on this toggle's state must
   * read or observe it itself.
   */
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
  public final Button loginBtn;

  @NonNull
  public final TextView loginType;

  @NonNull
  public final ImageButton nameClearBtn;

  /**
   * Nothing in this class binds the password field's text or input type; toggling its visibility
   * with showPwd falls to the owner.
   */
  @NonNull
  public final EditText password;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final TextView phoneBind;

  @NonNull
  public final ImageButton pwdClearBtn;

  @NonNull
  public final ImageView qqLogin;

  @NonNull
  public final TextView resource;

  @NonNull
  public final ToggleButton showPwd;

  @NonNull
  public final ImageView sinaLogin;

  /**
   * TitleBar is an app view type, so login_layout must place that exact class in this slot or the
   * cast on construction fails.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ConstraintLayout useridLayout;

  @NonNull
  public final EditText username;

  @NonNull
  public final View vTopBlank;

  @NonNull
  public final TextView wrongPwd;

  @NonNull
  public final ImageView wxLogin;

  /**
   * Parameters follow alphabetical field order. Swapping two same-typed arguments, such as lawTip
   * and lawUser, would compile but bind the wrong views.
   */
  public LoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abnormal, TextView forgetPwd, ToggleButton lawChoose, ConstraintLayout lawLayout,
      TextView lawPrivate, TextView lawSep, TextView lawTip, TextView lawUser, Button loginBtn,
      TextView loginType, ImageButton nameClearBtn, EditText password,
      ConstraintLayout passwordLayout, TextView phoneBind, ImageButton pwdClearBtn,
      ImageView qqLogin, TextView resource, ToggleButton showPwd, ImageView sinaLogin,
      TitleBar titleBar, ConstraintLayout useridLayout, EditText username, View vTopBlank,
      TextView wrongPwd, ImageView wxLogin) {
    // _localFieldCount goes to the base class unchanged; nothing in this class observes fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormal = abnormal;
    this.forgetPwd = forgetPwd;
    this.lawChoose = lawChoose;
    this.lawLayout = lawLayout;
    this.lawPrivate = lawPrivate;
    this.lawSep = lawSep;
    this.lawTip = lawTip;
    this.lawUser = lawUser;
    this.loginBtn = loginBtn;
    this.loginType = loginType;
    this.nameClearBtn = nameClearBtn;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.phoneBind = phoneBind;
    this.pwdClearBtn = pwdClearBtn;
    this.qqLogin = qqLogin;
    this.resource = resource;
    this.showPwd = showPwd;
    this.sinaLogin = sinaLogin;
    this.titleBar = titleBar;
    this.useridLayout = useridLayout;
    this.username = username;
    this.vTopBlank = vTopBlank;
    this.wrongPwd = wrongPwd;
    this.wxLogin = wxLogin;
  }

  /**
   * Wraps a tree already inflated from login_layout using the default component; no views are
   * re-inflated.
   */
  public static LoginLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and not attached, so the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<LoginLayoutBinding>inflateInternal(inflater, R.layout.login_layout, null, false, component);
  }

  @Deprecated
  public static LoginLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view came from login_layout, because the base bind chooses
    // the binding by that id.
    return (LoginLayoutBinding)bind(component, view, R.layout.login_layout);
  }

  @Deprecated
  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root as part of inflation.
    return ViewDataBinding.<LoginLayoutBinding>inflateInternal(inflater, R.layout.login_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate, with DataBindingUtil.getDefaultComponent() filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
