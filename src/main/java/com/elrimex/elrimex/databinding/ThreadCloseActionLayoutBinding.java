/*
 * Exposes the views of thread_close_action_layout, two arrow images, a background view and two
 * FrameLayout actions, plus one bindable ThreadActionPopupWindow held in mModelView. Subclasses
 * implement setModelView; getModelView just reads the field. The static inflate and bind overloads
 * route into ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.thread_close_action_layout. Where no component is given, they fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.ThreadActionPopupWindow;

public abstract class ThreadCloseActionLayoutBinding extends ViewDataBinding {


  @NonNull
  public final ImageView aBottom;

  @NonNull
  public final ImageView aTop;

  @NonNull
  public final View bg;

  @NonNull
  public final FrameLayout lostInterest;

  @NonNull
  public final FrameLayout report;

  @Bindable
  public ThreadActionPopupWindow mModelView;

  /**
   * The views arrive in the order aBottom, aTop, bg, lostInterest, report, which the subclass must
   * match when casting its bindings array.
   */
  public ThreadCloseActionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView aBottom, ImageView aTop, View bg, FrameLayout lostInterest,
      FrameLayout report) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aBottom = aBottom;
    this.aTop = aTop;
    this.bg = bg;
    this.lostInterest = lostInterest;
    this.report = report;
  }

  /**
   * The Impl class stores the value in mModelView, sets dirty bit 0x1, notifies id 50 and requests
   * a rebind.
   */
  public abstract void setModelView(@Nullable ThreadActionPopupWindow modelView);

  @Nullable
  public ThreadActionPopupWindow getModelView() {
    return mModelView;
  }

  @NonNull
  public static ThreadCloseActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreadCloseActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreadCloseActionLayoutBinding>inflateInternal(inflater, R.layout.thread_close_action_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ThreadCloseActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreadCloseActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller adds the returned root view itself.
    return ViewDataBinding.<ThreadCloseActionLayoutBinding>inflateInternal(inflater, R.layout.thread_close_action_layout, null, false, component);
  }

  public static ThreadCloseActionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreadCloseActionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from thread_close_action_layout.
    return (ThreadCloseActionLayoutBinding) ViewDataBinding.bind(component, view, R.layout.thread_close_action_layout);
  }
}
