/*
 * Declares the view fields of conceal_layout: a scroll view, two RelativeLayout rows with a
 * ToggleButton for each, and a title bar. It also declares one bindable variable, entity, of type
 * ChatSetting. Subclasses implement setEntity, and getEntity returns the field as it stands, so it
 * is null until a value is set. The static factories bind or inflate conceal_layout and use
 * DataBindingUtil's default component when none is given.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.ChatSetting;
import com.elrimex.elrimex.view.MyScrollView;
import com.elrimex.elrimex.view.TitleBar;

public abstract class ConcealLayoutBinding extends ViewDataBinding {
  @Bindable
  public ChatSetting entity;

  @NonNull
  public final MyScrollView myScrollView;

  @NonNull
  public final RelativeLayout rlMobile;

  @NonNull
  public final RelativeLayout rlZan;

  @NonNull
  public final ToggleButton tgMobile;

  @NonNull
  public final ToggleButton tgZan;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The concrete binding passes each view already cast; _localFieldCount goes to ViewDataBinding.
   */
  public ConcealLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyScrollView myScrollView, RelativeLayout rlMobile, RelativeLayout rlZan,
      ToggleButton tgMobile, ToggleButton tgZan, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myScrollView = myScrollView;
    this.rlMobile = rlMobile;
    this.rlZan = rlZan;
    this.tgMobile = tgMobile;
    this.tgZan = tgZan;
    this.titleBar = titleBar;
  }

  @Nullable
  public ChatSetting getEntity() {
    return this.entity;
  }

  /**
   * Wraps a view inflated from conceal_layout, using the default component.
   */
  public static ConcealLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConcealLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the created binding match this type before the cast.
    return (ConcealLayoutBinding)bind(component, view, R.layout.conceal_layout);
  }

  @NonNull
  public static ConcealLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConcealLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater, root supplies layout parameters, and attachToRoot true adds the view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConcealLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ConcealLayoutBinding)ViewDataBinding.<ConcealLayoutBinding>inflateInternal(inflater, R.layout.conceal_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ConcealLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach leave the inflated view detached.
    return (ConcealLayoutBinding)ViewDataBinding.<ConcealLayoutBinding>inflateInternal(inflater, R.layout.conceal_layout, null, false, component);
  }

  /**
   * Abstract, so the concrete binding decides how a new ChatSetting is stored and when the views
   * update; null is accepted.
   */
  public abstract void setEntity(@Nullable ChatSetting entity);
}
