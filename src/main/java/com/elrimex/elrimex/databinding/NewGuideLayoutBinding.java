/*
 * Declares typed references to the sixteen views of new_guide_layout and the static entry points
 * that create a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.new_guide_layout. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). bind follows the same route for a view that is already
 * inflated. The concrete subclass supplies every view through the constructor, so each field is
 * set once and stays final.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

public abstract class NewGuideLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView introTip;

  @NonNull
  public final TextView lawAgree;

  @NonNull
  public final ToggleButton lawChoose;

  @NonNull
  public final ConstraintLayout lawLayout;

  @NonNull
  public final TextView lawPrivate;

  @NonNull
  public final TextView lawUser;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ImageView mainLogo;

  @NonNull
  public final ConstraintLayout otherType;

  @NonNull
  public final TextView phoneBind;

  @NonNull
  public final ImageView qqLogin;

  @NonNull
  public final TextView resource;

  @NonNull
  public final ImageView sinaLogin;

  @NonNull
  public final ImageView wxLogin;

  /**
   * Parameters are sorted by field name, not by position in the layout. The subclass casts each
   * one from its own slot, so any reordering here must be matched there.
   */
  public NewGuideLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView introTip, TextView lawAgree, ToggleButton lawChoose,
      ConstraintLayout lawLayout, TextView lawPrivate, TextView lawUser, TextView loginBtn,
      RecyclerView mRecyclerView, ImageView mainLogo, ConstraintLayout otherType,
      TextView phoneBind, ImageView qqLogin, TextView resource, ImageView sinaLogin,
      ImageView wxLogin) {
    // _localFieldCount tells the base class how many observable fields it must track for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.introTip = introTip;
    this.lawAgree = lawAgree;
    this.lawChoose = lawChoose;
    this.lawLayout = lawLayout;
    this.lawPrivate = lawPrivate;
    this.lawUser = lawUser;
    this.loginBtn = loginBtn;
    this.mRecyclerView = mRecyclerView;
    this.mainLogo = mainLogo;
    this.otherType = otherType;
    this.phoneBind = phoneBind;
    this.qqLogin = qqLogin;
    this.resource = resource;
    this.sinaLogin = sinaLogin;
    this.wxLogin = wxLogin;
  }

  @NonNull
  public static NewGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with the default binding component and a null parent, so the caller must
    // attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only serves as
    // the parent for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate routes converge here, so the layout id appears in one place for inflation.
    return ViewDataBinding.<NewGuideLayoutBinding>inflateInternal(inflater, R.layout.new_guide_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the result stands alone until the caller adds it to a
    // hierarchy.
    return ViewDataBinding.<NewGuideLayoutBinding>inflateInternal(inflater, R.layout.new_guide_layout, null, false, component);
  }

  public static NewGuideLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewGuideLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated new_guide_layout; the cast assumes the returned
    // binding has this type.
    return (NewGuideLayoutBinding)bind(component, view, R.layout.new_guide_layout);
  }
}
