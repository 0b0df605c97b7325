/*
 * Exposes the views of the activity_wx_bind_fail layout as final fields, including two nested
 * WxBindFailItemBinding instances. It also holds three bindable values: two UserInfo objects and a
 * nickname string. Their getters are concrete, but the setters are abstract, so a subclass decides
 * how a new value is applied. All inflate and bind factories use this one layout id. They fall
 * back to DataBindingUtil's default component when none is given, and they return whatever binding
 * the library creates for that layout.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.api.response.UserInfo;
import com.elrimex.elrimex.view.SimpleTitleBar;

public abstract class ActivityWxBindFailBinding extends ViewDataBinding {
  @NonNull
  public final TextView bind;

  @NonNull
  public final WxBindFailItemBinding bindNow;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final WxBindFailItemBinding loginNow;

  @NonNull
  public final TextView tip;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final TextView tv;

  /**
   * These fields back the getters. The subclass setters assign them and then mark dirty bits and
   * request a rebind. Writing a field directly skips both steps, so the views would not update.
   */
  @Bindable
  public UserInfo mUserBind;

  @Bindable
  public UserInfo mUserLogin;

  @Bindable
  public String mNickName;

  /**
   * The subclass passes each view in this parameter order, taken from its own binding array, so
   * reordering parameters breaks the mapping.
   */
  public ActivityWxBindFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bind, WxBindFailItemBinding bindNow, TextView cancel,
      WxBindFailItemBinding loginNow, TextView tip, SimpleTitleBar titleBar, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bind = bind;
    this.bindNow = bindNow;
    this.cancel = cancel;
    this.loginNow = loginNow;
    this.tip = tip;
    this.titleBar = titleBar;
    this.tv = tv;
  }

  /**
   * Abstract so that the implementing class can record which value changed before scheduling a
   * rebind.
   */
  public abstract void setUserBind(@Nullable UserInfo userBind);

  @Nullable
  public UserInfo getUserBind() {
    return mUserBind;
  }

  public abstract void setUserLogin(@Nullable UserInfo userLogin);

  @Nullable
  public UserInfo getUserLogin() {
    return mUserLogin;
  }

  public abstract void setNickName(@Nullable String nickName);

  @Nullable
  public String getNickName() {
    return mNickName;
  }

  @NonNull
  public static ActivityWxBindFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout is inflated detached and its root layout params are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWxBindFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWxBindFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and wraps it in its binding; the new view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityWxBindFailBinding>inflateInternal(inflater, R.layout.activity_wx_bind_fail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWxBindFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWxBindFailBinding>inflateInternal(inflater, R.layout.activity_wx_bind_fail, null, false, component);
  }

  public static ActivityWxBindFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWxBindFailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from
    // activity_wx_bind_fail.
    return (ActivityWxBindFailBinding)bind(component, view, R.layout.activity_wx_bind_fail);
  }
}
