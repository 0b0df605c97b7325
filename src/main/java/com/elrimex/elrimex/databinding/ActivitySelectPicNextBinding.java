/*
 * Binding class for the picture-selection follow-up layout, holding its ten views as final fields
 * and a bindable modelView that refers to a SelectPicNextActivity. modelView is meant to be
 * changed through the abstract setModelView so the concrete binding can mark itself dirty, while
 * getModelView only reads the field. The static bind and inflate overloads all resolve to
 * R.layout.activity_select_pic_next and fill in DataBindingUtil's default component when none is
 * given.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.SelectPicNextActivity;
import com.elrimex.elrimex.view.NoScrollViewPager;

public abstract class ActivitySelectPicNextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionCrop;

  @NonNull
  public final ImageView actionMsk;

  /**
   * The concrete binding switches this layout's visibility from modelView.showBottom.
   */
  @NonNull
  public final RelativeLayout baseActionLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final FrameLayout layoutActionCrop;

  @NonNull
  public final FrameLayout layoutActionMsk;

  @NonNull
  public final NoScrollViewPager mViewPager;

  @NonNull
  public final TextView num;

  @NonNull
  public final View tempvew;

  /**
   * Assigning this field directly skips the dirty bit, the property notification and the rebind
   * request that setModelView adds.
   */
  @Bindable
  public SelectPicNextActivity modelView;

  /**
   * The ten views arrive already cast by the concrete binding, in the order of the parameter list;
   * _localFieldCount is 2 in ActivitySelectPicNextBindingImpl.
   */
  public ActivitySelectPicNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionCrop, ImageView actionMsk, RelativeLayout baseActionLayout, TextView cancel,
      TextView complete, FrameLayout layoutActionCrop, FrameLayout layoutActionMsk,
      NoScrollViewPager mViewPager, TextView num, View tempvew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCrop = actionCrop;
    this.actionMsk = actionMsk;
    this.baseActionLayout = baseActionLayout;
    this.cancel = cancel;
    this.complete = complete;
    this.layoutActionCrop = layoutActionCrop;
    this.layoutActionMsk = layoutActionMsk;
    this.mViewPager = mViewPager;
    this.num = num;
    this.tempvew = tempvew;
  }

  /**
   * ActivitySelectPicNextBindingImpl stores the value, sets dirty bit 0x4, notifies id 50 and
   * requests a rebind.
   */
  public abstract void setModelView(@Nullable SelectPicNextActivity modelView);

  @Nullable
  public SelectPicNextActivity getModelView() {
    return modelView;
  }

  /**
   * Binds a root view already inflated from activity_select_pic_next, using the default component.
   */
  public static ActivitySelectPicNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectPicNextBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySelectPicNextBinding)bind(component, view, R.layout.activity_select_pic_next);
  }

  @NonNull
  public static ActivitySelectPicNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectPicNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectPicNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySelectPicNextBinding)inflateInternal(inflater, R.layout.activity_select_pic_next, null, false, component);
  }

  /**
   * Inflates activity_select_pic_next; when attachToRoot is false, root only supplies layout
   * parameters, as with LayoutInflater.
   */
  @Deprecated
  @NonNull
  public static ActivitySelectPicNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySelectPicNextBinding)inflateInternal(inflater, R.layout.activity_select_pic_next, root, attachToRoot, component);
  }
}
