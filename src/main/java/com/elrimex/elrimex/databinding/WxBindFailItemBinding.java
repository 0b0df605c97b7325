/*
 * Declares the typed view holder for the wx_bind_fail_item layout. It exposes the avatar image and
 * the name, time and button text views, and it holds the user and login values that a concrete
 * subclass turns into view state. Every static inflate and bind overload ends in ViewDataBinding
 * with R.layout.wx_bind_fail_item, and the overloads without a component fill in the default
 * binding component. Callers get an instance from one of these factories and then call setUser and
 * setLogin; the subclass decides when the views are refreshed.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.api.response.UserInfo;

//for bind fail
public abstract class WxBindFailItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  /**
   * Set through setUser, which also schedules a rebind; assigning this public field directly
   * schedules nothing.
   */
  @Bindable
  public UserInfo mUser;

  /**
   * Chooses between the login and bind looks of the button; stays false until setLogin is called.
   */
  @Bindable
  public boolean mLogin;

  public WxBindFailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView btn, TextView name, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.btn = btn;
    this.name = name;
    this.time = time;
  }

  public abstract void setUser(@Nullable UserInfo user);

  public abstract void setLogin(boolean login);

  @Nullable
  public UserInfo getUser() {
    return mUser;
  }

  public boolean getLogin() {
    return mLogin;
  }

  @NonNull
  public static WxBindFailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WxBindFailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WxBindFailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout and builds the concrete binding for it; this overload
    // forwards the caller's parent and attach choice unchanged.
    return ViewDataBinding.<WxBindFailItemBinding>inflateInternal(inflater, R.layout.wx_bind_fail_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WxBindFailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root without attaching it
    // anywhere.
    return ViewDataBinding.<WxBindFailItemBinding>inflateInternal(inflater, R.layout.wx_bind_fail_item, null, false, component);
  }

  public static WxBindFailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WxBindFailItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WxBindFailItemBinding)bind(component, view, R.layout.wx_bind_fail_item);
  }
}
