/*
 * Abstract binding for one row of the medal-wear list. It holds the row's five views and two
 * bindable variables, a Medal entity and a Boolean selection flag. Static factories inflate
 * R.layout.user_medal_wear_item or bind to a view already inflated from it. The concrete subclass
 * implements the two setters, which store the value and schedule the views to be refreshed. Each
 * factory overload without a component forwards DataBindingUtil.getDefaultComponent() to the
 * overload that takes one.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.Medal;

public abstract class UserMedalWearItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView madelDel;

  @NonNull
  public final ImageView madelIcon;

  @NonNull
  public final TextView madelName;

  @NonNull
  public final ImageView madelSelect;

  @NonNull
  public final TextView madelTag;

  @Nullable
  public Medal getEntity() {
    return mEntity;
  }

  @Nullable
  public Boolean getIsSelect() {
    return mIsSelect;
  }

  /**
   * Receives views the subclass has already located in the inflated layout, in the order of this
   * parameter list; _localFieldCount is the number of observable fields the binding tracks.
   */
  public UserMedalWearItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView madelDel, ImageView madelIcon, TextView madelName, ImageView madelSelect,
      TextView madelTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.madelDel = madelDel;
    this.madelIcon = madelIcon;
    this.madelName = madelName;
    this.madelSelect = madelSelect;
    this.madelTag = madelTag;
  }

  public abstract void setEntity(@Nullable Medal entity);

  public abstract void setIsSelect(@Nullable Boolean isSelect);

  /**
   * Read by the subclass when it binds; only setEntity also marks the value as changed and
   * schedules a refresh.
   */
  @Bindable
  public Medal mEntity;

  @Bindable
  public Boolean mIsSelect;

  @NonNull
  public static UserMedalWearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserMedalWearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserMedalWearItemBinding>inflateInternal(inflater, R.layout.user_medal_wear_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserMedalWearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserMedalWearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the row unattached, so the caller adds it to a
    // container itself.
    return ViewDataBinding.<UserMedalWearItemBinding>inflateInternal(inflater, R.layout.user_medal_wear_item, null, false, component);
  }

  public static UserMedalWearItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserMedalWearItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a user_medal_wear_item layout; the result is cast to
    // this type.
    return (UserMedalWearItemBinding) bind(component, view, R.layout.user_medal_wear_item);
  }
}
