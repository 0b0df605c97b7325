/*
 * Declares the typed handle for the love filter layout: one final field for each view the layout
 * exposes, plus a nullable LoveFilterDialog model that drives the sex selection. Callers get an
 * instance through inflate, which builds the view tree from R.layout.love_filter_layout, or
 * through bind, which wraps a view tree that already exists. Both paths hand off to
 * ViewDataBinding and return the concrete subclass, which fills the fields and reacts to the
 * model. setModelView is left abstract so that the subclass decides how setting the model
 * schedules a refresh.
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

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.dialog.LoveFilterDialog;

@SuppressWarnings("unchecked")
public abstract class LoveFilterLayoutBinding
        extends ViewDataBinding {

  /**
   * Holds the model last passed to setModelView; the subclass reads it both when refreshing views
   * and when handling clicks, and getModelView simply returns it.
   */
  @Bindable
  public LoveFilterDialog mModelView;

  public LoveFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView finish, LinearLayout llInfo, LinearLayout llInfo2,
      LinearLayout llMan, LinearLayout llNoSex, LinearLayout llWoman, TextView tip, TextView tip1,
      TextView tip2, TextView tip3, TextView tip4, ConstraintLayout titleBar) {
    // The local field count tells the base class how many observable slots it must track for
    // change listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.finish = finish;
    this.llInfo = llInfo;
    this.llInfo2 = llInfo2;
    this.llMan = llMan;
    this.llNoSex = llNoSex;
    this.llWoman = llWoman;
    this.tip = tip;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tip4 = tip4;
    this.titleBar = titleBar;
  }

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView finish;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llInfo2;

  @NonNull
  public final LinearLayout llMan;

  @NonNull
  public final LinearLayout llNoSex;

  @NonNull
  public final LinearLayout llWoman;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final TextView tip4;

  @NonNull
  public final ConstraintLayout titleBar;

  public abstract void setModelView(@Nullable LoveFilterDialog modelView);

  @Nullable
  public LoveFilterDialog getModelView() {
    return mModelView;
  }

  @NonNull
  public static LoveFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the parent only supplies layout
    // parameters and the tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoveFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoveFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoveFilterLayoutBinding>inflateInternal(inflater, R.layout.love_filter_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoveFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from one and stays
    // detached.
    return ViewDataBinding.<LoveFilterLayoutBinding>inflateInternal(inflater, R.layout.love_filter_layout, null, false, component);
  }

  public static LoveFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoveFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for love_filter_layout being this type.
    return (LoveFilterLayoutBinding)bind(component, view, R.layout.love_filter_layout);
  }
}
