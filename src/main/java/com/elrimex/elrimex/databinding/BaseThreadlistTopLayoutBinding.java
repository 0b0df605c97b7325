/*
 * Binds the views of R.layout.base_threadlist_top_layout into typed final fields and carries one
 * bindable variable, mModeView, of type NewForumCircleBaseActivity. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Both bind overloads end in
 * ViewDataBinding.bind, and the result is cast to this type. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). Views and the variable are read through
 * public fields, but the variable is written through the abstract setModeView, whose
 * implementation decides what gets rebound.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.circle.base.ui.NewForumCircleBaseActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract, so instances come only from the static inflate and bind methods, which return a
 * concrete subclass.
 */
public abstract class BaseThreadlistTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView authentication;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final View bgCover;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView desArrow;

  @NonNull
  public final TextView fav;

  @NonNull
  public final TextView gotoCc;

  @NonNull
  public final ImageView ivSticksMore;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView memberNum;

  @NonNull
  public final MagicIndicator mi;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView rvSticks;

  @NonNull
  public final ConstraintLayout tab;

  /**
   * This is the binding of an included layout, not a plain view, so it has its own variables and
   * its own pending bindings.
   */
  @NonNull
  public final ItemGtlTagsBinding tags;

  @NonNull
  public final TextView threadNum;

  @NonNull
  public final ImageView userAdmin;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View vBlank;

  @NonNull
  public final View vTopBlank;

  /**
   * Holds the last value passed to setModeView. It is null until one is set, and getModeView
   * returns it unchanged.
   */
  @Bindable
  public NewForumCircleBaseActivity mModeView;

  /**
   * Each view argument is stored unchanged in the field of the same name. _localFieldCount tells
   * ViewDataBinding how many observable fields this binding can watch.
   */
  public BaseThreadlistTopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView authentication, ImageView bg, View bgCover,
      ConstraintLayout contentLayout, TextView des, ImageView desArrow, TextView fav,
      TextView gotoCc, ImageView ivSticksMore, LinearLayout llName, TextView memberNum,
      MagicIndicator mi, TextView name, RecyclerView rvSticks, ConstraintLayout tab,
      ItemGtlTagsBinding tags, TextView threadNum, ImageView userAdmin, ImageView userAvatar,
      TextView userName, View vBlank, View vTopBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authentication = authentication;
    this.bg = bg;
    this.bgCover = bgCover;
    this.contentLayout = contentLayout;
    this.des = des;
    this.desArrow = desArrow;
    this.fav = fav;
    this.gotoCc = gotoCc;
    this.ivSticksMore = ivSticksMore;
    this.llName = llName;
    this.memberNum = memberNum;
    this.mi = mi;
    this.name = name;
    this.rvSticks = rvSticks;
    this.tab = tab;
    this.tags = tags;
    this.threadNum = threadNum;
    this.userAdmin = userAdmin;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.vBlank = vBlank;
    this.vTopBlank = vTopBlank;
  }

  /**
   * Abstract so the implementation can store the value and also schedule a rebind. Writing
   * mModeView directly sets no dirty bits, so the views would not refresh.
   */
  public abstract void setModeView(@Nullable NewForumCircleBaseActivity modeView);

  @Nullable
  public NewForumCircleBaseActivity getModeView() {
    return mModeView;
  }

  @NonNull
  public static BaseThreadlistTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseThreadlistTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseThreadlistTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and attachToRoot decides whether the inflated view is added
    // to it.
    return ViewDataBinding.<BaseThreadlistTopLayoutBinding>inflateInternal(inflater, R.layout.base_threadlist_top_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BaseThreadlistTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseThreadlistTopLayoutBinding>inflateInternal(inflater, R.layout.base_threadlist_top_layout, null, false, component);
  }

  public static BaseThreadlistTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseThreadlistTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view. The cast assumes the
    // view was inflated from base_threadlist_top_layout.
    return (BaseThreadlistTopLayoutBinding)bind(component, view, R.layout.base_threadlist_top_layout);
  }
}
