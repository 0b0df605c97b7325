/*
 * Holds typed references to the thirteen views of choose_sex_layout and offers static factories
 * that either inflate that layout or attach to an existing view tree. Each factory without a
 * component argument passes DataBindingUtil's default component on to the deprecated overload that
 * takes one. Those overloads call ViewDataBinding's inflateInternal or bind with
 * R.layout.choose_sex_layout. No bindable variables are declared, so the fields are the whole
 * public surface.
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

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;

public abstract class ChooseSexLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView boy;

  @NonNull
  public final ImageView boySel;

  @NonNull
  public final TextView boyTxt;

  @NonNull
  public final ImageView girl;

  @NonNull
  public final ImageView girlSel;

  @NonNull
  public final TextView girlTxt;

  @NonNull
  public final ConstraintLayout iconLayout;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final ConstraintLayout sexTxtLayout;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The parameters follow the fields in alphabetical order, and ChooseSexLayoutBindingImpl casts
   * its bindings array into exactly this order, so adding a view means changing both places.
   */
  public ChooseSexLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView boy, ImageView boySel, TextView boyTxt, ImageView girl, ImageView girlSel,
      TextView girlTxt, ConstraintLayout iconLayout, TextView loginBtn,
      ConstraintLayout sexTxtLayout, TextView tip1, TextView tip2, TextView tip3,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boy = boy;
    this.boySel = boySel;
    this.boyTxt = boyTxt;
    this.girl = girl;
    this.girlSel = girlSel;
    this.girlTxt = girlTxt;
    this.iconLayout = iconLayout;
    this.loginBtn = loginBtn;
    this.sexTxtLayout = sexTxtLayout;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ChooseSexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, because the overload it reaches uses a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChooseSexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseSexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseSexLayoutBinding>inflateInternal(inflater, R.layout.choose_sex_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChooseSexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the returned binding's root belongs to no view group
    // until the caller adds it.
    return ViewDataBinding.<ChooseSexLayoutBinding>inflateInternal(inflater, R.layout.choose_sex_layout, null, false, component);
  }

  public static ChooseSexLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseSexLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a choose_sex_layout inflation, because bind
    // looks the binding up by that layout id.
    return (ChooseSexLayoutBinding)bind(component, view, R.layout.choose_sex_layout);
  }
}
