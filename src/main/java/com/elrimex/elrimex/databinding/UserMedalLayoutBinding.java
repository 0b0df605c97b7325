/*
 * Exposes the views of the user_medal_layout screen and one bindable variable, a UserMedalActivity
 * kept in mModelView, which the subclass reads during a pass. The subclass finds the title bar,
 * the back, rule and share buttons, the refresh layout and the list, and passes them to the
 * constructor in a fixed order. Static factories inflate the layout or attach to an existing root.
 * They use DataBindingUtil's default component when none is passed, and the deprecated overloads
 * are the ones that call ViewDataBinding.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.UserMedalActivity;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

public abstract class UserMedalLayoutBinding extends ViewDataBinding {
  /**
   * In the subclass, a binding pass changes only ivRule and ivShare; ivBack, rlTitleBar,
   * refreshLayout and recyclerView are held as references only.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rlTitleBar;

  /**
   * Holds the activity passed to setModelView; its isMyMedal and ruleUrl fields drive the
   * visibility of ivRule and ivShare in the subclass.
   */
  @Bindable
  public UserMedalActivity mModelView;

  /**
   * _localFieldCount tells the parent how many observable slots to track; the subclass passes 2,
   * one for isMyMedal and one for ruleUrl.
   */
  public UserMedalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivRule, ImageView ivShare, RecyclerView recyclerView,
      VerticalSwipeRefreshLayout refreshLayout, ConstraintLayout rlTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivRule = ivRule;
    this.ivShare = ivShare;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlTitleBar = rlTitleBar;
  }

  /**
   * The implementation stores the activity, marks it dirty and requests a rebind, so the button
   * visibility follows the new model.
   */
  public abstract void setModelView(@Nullable UserMedalActivity modelView);

  @Nullable
  public UserMedalActivity getModelView() {
    return mModelView;
  }

  @NonNull
  public static UserMedalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserMedalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserMedalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserMedalLayoutBinding>inflateInternal(inflater, R.layout.user_medal_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static UserMedalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserMedalLayoutBinding>inflateInternal(inflater, R.layout.user_medal_layout, root, attachToRoot, component);
  }

  public static UserMedalLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserMedalLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserMedalLayoutBinding)bind(component, view, R.layout.user_medal_layout);
  }
}
