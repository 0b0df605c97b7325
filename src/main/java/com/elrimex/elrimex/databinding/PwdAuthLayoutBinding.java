/*
 * Holds typed references to the nine views of the pwd_auth_layout screen: a title bar, a top blank
 * view, a tip, a phone layout, two "way" texts and three separator text views. It also supplies
 * the factory methods that create or attach the binding. The inflate overloads without a component
 * pass DataBindingUtil's default component and end in ViewDataBinding's inflate for this layout.
 * bind does the same for a view tree that already exists.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;

public abstract class PwdAuthLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView lineBottom;

  @NonNull
  public final TextView lineMid;

  @NonNull
  public final TextView lineTop;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final TextView phoneWay;

  @NonNull
  public final TextView pwdWay;

  @NonNull
  public final TextView tip;

  /**
   * TitleBar is this app's own view type, bound as a typed field so callers can reach its API
   * directly.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View vTopBlank;

  /**
   * The constructor only stores the views. Resolving them from the inflated tree happens in the
   * generated subclass before this is called.
   */
  public PwdAuthLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lineBottom, TextView lineMid, TextView lineTop, ConstraintLayout phoneLayout,
      TextView phoneWay, TextView pwdWay, TextView tip, TitleBar titleBar, View vTopBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineBottom = lineBottom;
    this.lineMid = lineMid;
    this.lineTop = lineTop;
    this.phoneLayout = phoneLayout;
    this.phoneWay = phoneWay;
    this.pwdWay = pwdWay;
    this.tip = tip;
    this.titleBar = titleBar;
    this.vTopBlank = vTopBlank;
  }

  @NonNull
  public static PwdAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the new tree is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PwdAuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PwdAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PwdAuthLayoutBinding>inflateInternal(inflater, R.layout.pwd_auth_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PwdAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller has to add the returned root to a
    // container itself.
    return ViewDataBinding.<PwdAuthLayoutBinding>inflateInternal(inflater, R.layout.pwd_auth_layout, null, false, component);
  }

  public static PwdAuthLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from pwd_auth_layout. It goes through the component-taking
    // overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PwdAuthLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this type, because the layout id passed in fixes which
    // binding class is created.
    return (PwdAuthLayoutBinding)bind(component, view, R.layout.pwd_auth_layout);
  }
}
