/*
 * Typed view holder for the user_medal_top_item layout, exposing its ten views as final fields and
 * holding two bindable variables: a GetHisInfoResponseData.Hisuid entity and a UserMedalActivity
 * model view. The setters are abstract, so a subclass decides how a new value marks the views for
 * refresh, and the getters only return the last value stored. Factories either inflate the layout
 * or attach to a view already inflated from it, with the short forms supplying DataBindingUtil's
 * default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.UserMedalActivity;
import com.elrimex.elrimex.communication.data.GetHisInfoResponseData;

public abstract class UserMedalTopItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityTip;

  @NonNull
  public final ImageView activityTip2;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMedalWear;

  @NonNull
  public final LinearLayout llMedalWear;

  @NonNull
  public final TextView rankTip;

  @NonNull
  public final TextView tvMedalNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vBottomBlank;

  @NonNull
  public final ImageView verify;

  /**
   * Last entity passed to setEntity; it is null until set, and a null argument keeps it null.
   */
  @Bindable
  public GetHisInfoResponseData.Hisuid mEntity;

  /**
   * Last activity passed to setModelView; the binding reads the activity's observable fields from
   * here.
   */
  @Bindable
  public UserMedalActivity mModelView;

  /**
   * _localFieldCount is the number of observable slots the subclass will register, and the view
   * arguments arrive in the order the fields are declared.
   */
  public UserMedalTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityTip, ImageView activityTip2, ImageView ivAvatar, ImageView ivMedalWear,
      LinearLayout llMedalWear, TextView rankTip, TextView tvMedalNum, TextView tvName,
      View vBottomBlank, ImageView verify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTip = activityTip;
    this.activityTip2 = activityTip2;
    this.ivAvatar = ivAvatar;
    this.ivMedalWear = ivMedalWear;
    this.llMedalWear = llMedalWear;
    this.rankTip = rankTip;
    this.tvMedalNum = tvMedalNum;
    this.tvName = tvName;
    this.vBottomBlank = vBottomBlank;
    this.verify = verify;
  }

  /**
   * Implementations must store the value in mEntity and schedule a rebind; assigning mEntity
   * directly skips that and leaves the views stale.
   */
  public abstract void setEntity(@Nullable GetHisInfoResponseData.Hisuid entity);

  @Nullable
  public GetHisInfoResponseData.Hisuid getEntity() {
    return mEntity;
  }

  public abstract void setModelView(@Nullable UserMedalActivity modelView);

  @Nullable
  public UserMedalActivity getModelView() {
    return mModelView;
  }

  @NonNull
  public static UserMedalTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserMedalTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserMedalTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same attachToRoot rules as LayoutInflater: true adds the tree to root, and false uses root
    // only for layout parameters.
    return ViewDataBinding.<UserMedalTopItemBinding>inflateInternal(inflater, R.layout.user_medal_top_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserMedalTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserMedalTopItemBinding>inflateInternal(inflater, R.layout.user_medal_top_item, null, false, component);
  }

  public static UserMedalTopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserMedalTopItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserMedalTopItemBinding)bind(component, view, R.layout.user_medal_top_item);
  }
}
