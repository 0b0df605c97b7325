/*
 * Abstract binding for an item showing one user on the medal-wear screen. It holds ten views,
 * among them avatar, level label, user name and a MedalListItemView. It also holds two bindable
 * variables: a GetHisInfoResponseData.Hisuid entity and a UserMedalWearActivity. The concrete
 * subclass implements the setters and fills views from the entity. Static factories inflate
 * R.layout.user_medal_wear_user_item or bind to a view already inflated from it, and each overload
 * without a component forwards DataBindingUtil.getDefaultComponent() to the one that takes it.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.UserMedalWearActivity;
import com.elrimex.elrimex.communication.data.GetHisInfoResponseData;
import com.elrimex.elrimex.view.MedalListItemView;

public abstract class UserMedalWearUserItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  /**
   * Typed as a plain View, so only generic View methods are available on it.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final AppCompatTextView des;

  @NonNull
  public final TextView lv;

  @NonNull
  public final MedalListItemView medal;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView updateTime;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView wearIntroduce;

  @Nullable
  public GetHisInfoResponseData.Hisuid getEntity() {
    return mEntity;
  }

  /**
   * Returns whatever was last passed to setModelView, or null before any call.
   */
  @Nullable
  public UserMedalWearActivity getModelView() {
    return mModelView;
  }

  /**
   * Views arrive already located by the subclass, in the order of this parameter list;
   * _localFieldCount is the number of observable fields tracked.
   */
  public UserMedalWearUserItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, View bg, ConstraintLayout clUser,
      AppCompatTextView des, TextView lv, MedalListItemView medal, TextView tvTypeName,
      TextView updateTime, TextView username, TextView wearIntroduce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bg = bg;
    this.clUser = clUser;
    this.des = des;
    this.lv = lv;
    this.medal = medal;
    this.tvTypeName = tvTypeName;
    this.updateTime = updateTime;
    this.username = username;
    this.wearIntroduce = wearIntroduce;
  }

  public abstract void setEntity(@Nullable GetHisInfoResponseData.Hisuid entity);

  public abstract void setModelView(@Nullable UserMedalWearActivity modelView);

  /**
   * Read by the subclass during a bind; setEntity also marks it changed and schedules a refresh.
   */
  @Bindable
  public GetHisInfoResponseData.Hisuid mEntity;

  @Bindable
  public UserMedalWearActivity mModelView;

  @NonNull
  public static UserMedalWearUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserMedalWearUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToRoot decides whether the item is added
    // to root.
    return ViewDataBinding.<UserMedalWearUserItemBinding>inflateInternal(inflater, R.layout.user_medal_wear_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserMedalWearUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserMedalWearUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<UserMedalWearUserItemBinding>inflateInternal(inflater, R.layout.user_medal_wear_user_item, null, false, component);
  }

  public static UserMedalWearUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserMedalWearUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a user_medal_wear_user_item layout; the result is cast to this
    // type.
    return (UserMedalWearUserItemBinding)bind(component, view, R.layout.user_medal_wear_user_item);
  }
}
