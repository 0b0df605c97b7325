/*
 * Declares the bound API for a three-card layout. The three CardViews and two divider views are
 * exposed as final fields, while a SecondFindThree entity and a SecondIndustryThreeStyleProvider
 * are bindable variables. The abstract setters leave change tracking to an implementation, and the
 * getters return the m-prefixed fields. Static inflate and bind overloads create the binding from
 * home_industry_three_layout or attach it to an existing view, using DataBindingUtil's default
 * component when none is given.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.SecondIndustryThreeStyleProvider;
import com.elrimex.elrimex.model.SecondFindThree;

public abstract class HomeIndustryThreeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView card0;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerWhite;

  /**
   * Assign this through setEntity rather than directly, since the setter is where the
   * implementation marks the change and schedules a rebind; mModelView works the same way with
   * setModelView.
   */
  @Bindable
  public SecondFindThree mEntity;

  @Bindable
  public SecondIndustryThreeStyleProvider mModelView;

  /**
   * An implementation passes in the view arguments after locating them in the inflated layout; the
   * fields are final, so they are never replaced.
   */
  public HomeIndustryThreeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card0, CardView card1, CardView card2, View divider, View dividerWhite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card0 = card0;
    this.card1 = card1;
    this.card2 = card2;
    this.divider = divider;
    this.dividerWhite = dividerWhite;
  }

  public abstract void setEntity(@Nullable SecondFindThree entity);

  @Nullable
  public SecondFindThree getEntity() {
    return mEntity;
  }

  public abstract void setModelView(@Nullable SecondIndustryThreeStyleProvider modelView);

  @Nullable
  public SecondIndustryThreeStyleProvider getModelView() {
    return mModelView;
  }

  @NonNull
  public static HomeIndustryThreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeIndustryThreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeIndustryThreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomeIndustryThreeLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_industry_three_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeIndustryThreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so no parent layout parameters are applied and the caller
    // attaches the root.
    return (HomeIndustryThreeLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_industry_three_layout, null, false, component);
  }

  public static HomeIndustryThreeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeIndustryThreeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeIndustryThreeLayoutBinding)bind(component, view, R.layout.home_industry_three_layout);
  }
}
