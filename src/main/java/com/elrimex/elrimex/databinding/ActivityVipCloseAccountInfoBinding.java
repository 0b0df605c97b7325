/*
 * Gives typed access to the six child views of activity_vip_close_account_info: two TextViews, an
 * EditText, two LinearLayouts and a TitleBar. It also offers static ways to obtain a binding for
 * that layout. Calls without a component are routed to overloads that pass DataBindingUtil's
 * default component. bind wraps an existing view tree, inflate builds a new one through
 * ViewDataBinding.inflateInternal, and both cast the result to this type.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;

public abstract class ActivityVipCloseAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final EditText edit;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llReasons;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Each view parameter is stored once in its same-named final field, so a subclass must pass them
   * in this exact order; close and tip are both TextViews and would compile if swapped.
   */
  public ActivityVipCloseAccountInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView close, EditText edit, LinearLayout llInput,
      LinearLayout llReasons, TextView tip, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.edit = edit;
    this.llInput = llInput;
    this.llReasons = llReasons;
    this.tip = tip;
    this.titleBar = titleBar;
  }

  public static ActivityVipCloseAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipCloseAccountInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing this layout's id makes the view's binding class match this type; a view from another
    // layout breaks that assumption.
    return (ActivityVipCloseAccountInfoBinding)bind(component, view, R.layout.activity_vip_close_account_info);
  }

  @NonNull
  public static ActivityVipCloseAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipCloseAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives the top view its layout params; attachToRoot decides whether the tree
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipCloseAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree stays detached until the caller
    // places it.
    return (ActivityVipCloseAccountInfoBinding)inflateInternal(inflater, R.layout.activity_vip_close_account_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVipCloseAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVipCloseAccountInfoBinding)inflateInternal(inflater, R.layout.activity_vip_close_account_info, root, attachToRoot, component);
  }
}
