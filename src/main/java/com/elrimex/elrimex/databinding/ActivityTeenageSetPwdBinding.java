/*
 * Declares the typed view handles and the single nullable Boolean time variable for the
 * teenage-password layout, plus static factories that inflate activity_teenage_set_pwd or attach
 * to an existing view tree. ActivityTeenageSetPwdBindingImpl, below, implements setTime and
 * updates the views. Callers inflate or bind here, then set time; the texts change when pending
 * bindings run.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.view.VerifyEditText;
import com.elrimex.elrimex.view.SimpleTitleBar;

public abstract class ActivityTeenageSetPwdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout all;

  @NonNull
  public final VerifyEditText et;

  @NonNull
  public final TextView open;

  @NonNull
  public final TextView resetPwd;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  /**
   * Backing value for time. It stays null until setTime is called, and the implementing class
   * reads null as false.
   */
  @Bindable
  public Boolean mTime;

  /**
   * Only stores the view references, which the caller must pass already resolved from the inflated
   * layout. _localFieldCount is the number of observable fields the subclass watches; the
   * implementation below passes zero.
   */
  public ActivityTeenageSetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout all, VerifyEditText et, TextView open, TextView resetPwd,
      SimpleTitleBar titleBar, TextView tv, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.et = et;
    this.open = open;
    this.resetPwd = resetPwd;
    this.titleBar = titleBar;
    this.tv = tv;
    this.tv1 = tv1;
  }

  public abstract void setTime(@Nullable Boolean time);

  /**
   * Returns the last value given to setTime, possibly null. Reading it does not trigger a rebind.
   */
  @Nullable
  public Boolean getTime() {
    return mTime;
  }

  @NonNull
  public static ActivityTeenageSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeenageSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeenageSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeenageSetPwdBinding>inflateInternal(inflater, R.layout.activity_teenage_set_pwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTeenageSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeenageSetPwdBinding>inflateInternal(inflater, R.layout.activity_teenage_set_pwd, null, false, component);
  }

  /**
   * Binds a view that already holds this layout instead of inflating a new one.
   */
  public static ActivityTeenageSetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeenageSetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTeenageSetPwdBinding)bind(component, view, R.layout.activity_teenage_set_pwd);
  }
}
