/*
 * Holds the views of the user_account_layout row: a swipe menu layout, an add area, an avatar
 * image, a name text, a button image and a right-hand area. It declares no bindable variables, so
 * it only gives typed access to the views. The static inflate and bind overloads all lead to
 * inflateInternal or bind with R.layout.user_account_layout, and the overloads without a component
 * use DataBindingUtil's default component.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.elrimex.elrimex.R;

public abstract class UserAccountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView btn;

  /**
   * In UserAccountLayoutBindingImpl this is the root of the layout, taken from slot 0.
   */
  @NonNull
  public final EasySwipeMenuLayout eslayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout right;

  public UserAccountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addView, ImageView avatar, ImageView btn, EasySwipeMenuLayout eslayout,
      TextView name, ConstraintLayout right) {
    // Callers must pass the views in exactly this parameter order, since each one is stored
    // straight into the matching final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.addView = addView;
    this.avatar = avatar;
    this.btn = btn;
    this.eslayout = eslayout;
    this.name = name;
    this.right = right;
  }

  @NonNull
  public static UserAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<UserAccountLayoutBinding>inflateInternal(inflater, R.layout.user_account_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // container.
    return ViewDataBinding.<UserAccountLayoutBinding>inflateInternal(inflater, R.layout.user_account_layout, null, false, component);
  }

  public static UserAccountLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAccountLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserAccountLayoutBinding)bind(component, view, R.layout.user_account_layout);
  }
}
