/*
 * Declares the views of the activity_msg_set layout (two ImageViews, a TitleBar and a plain top
 * view) plus one bindable variable, modelView, holding a MsgSetActivity. The inflate overloads
 * call ViewDataBinding.inflateInternal with R.layout.activity_msg_set. The bind overloads cast
 * what ViewDataBinding.bind returns for an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass supplies the views and implements
 * setModelView, whose value drives which image is visible.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

/**
 * Views of R.layout.activity_msg_set.
 */
public abstract class ActivityMsgSetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView img1;

  @NonNull
  public final android.widget.ImageView img2;

  @NonNull
  public final com.elrimex.elrimex.view.TitleBar titleBar;

  @NonNull
  public final android.view.View vTopBlank;

  /**
   * Set only through setModelView; its set field decides the visibility of img1 and img2 in the
   * subclass.
   */
  @Bindable
  protected com.elrimex.elrimex.activity.MsgSetActivity mModelView;

  protected ActivityMsgSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView img1, android.widget.ImageView img2,
      com.elrimex.elrimex.view.TitleBar titleBar,
      android.view.View vTopBlank) {
    // _localFieldCount is 1 from ActivityMsgSetBindingImpl, one slot for the observed
    // ObservableBoolean.
    super(_bindingComponent, _root, _localFieldCount);
    this.img1 = img1;
    this.img2 = img2;
    this.titleBar = titleBar;
    this.vTopBlank = vTopBlank;
  }

  /**
   * The implementation stores the value, raises its dirty bit, notifies BR.modelView listeners and
   * requests a rebind.
   */
  public abstract void setModelView(@Nullable com.elrimex.elrimex.activity.MsgSetActivity modelView);

  @Nullable
  public com.elrimex.elrimex.activity.MsgSetActivity getModelView() {
    // Returns the last value given to setModelView, or null if none was set.
    return mModelView;
  }

  @NonNull
  public static ActivityMsgSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityMsgSetBinding>inflateInternal(inflater, R.layout.activity_msg_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMsgSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent; the caller must add the root view.
    return ViewDataBinding.<ActivityMsgSetBinding>inflateInternal(inflater, R.layout.activity_msg_set, null, false, component);
  }

  public static ActivityMsgSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMsgSetBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_msg_set layout; the layout id selects the binding type.
    return (ActivityMsgSetBinding)bind(component, view, R.layout.activity_msg_set);
  }
}
