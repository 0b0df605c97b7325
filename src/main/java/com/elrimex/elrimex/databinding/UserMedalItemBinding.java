/*
 * Gives typed access to five views of the user_medal_item layout and holds three bindable values:
 * a Medal entity, a selection flag and a tag-display flag. The getters return the last value
 * stored in the m-prefixed fields. The setters are abstract, and the subclass decides which views
 * react to each value. Static inflate and bind factories create the binding either by inflating
 * the layout or from an existing root view. They fill in DataBindingUtil's default component where
 * none is given.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.Medal;

public abstract class UserMedalItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView madelIcon;

  @NonNull
  public final TextView madelName;

  @NonNull
  public final ImageView madelSelect;

  @NonNull
  public final ImageView madelTag;

  /**
   * Holds the last value passed to setEntity; getEntity returns null until one is set.
   */
  @Bindable
  public Medal mEntity;

  /**
   * Defaults to false, so getIsSelect reports false on a fresh binding until setIsSelect is
   * called.
   */
  @Bindable
  public boolean mIsSelect;

  @Bindable
  public boolean mIsShowTag;

  /**
   * Takes the views already found by the subclass; the parent keeps the root view and the
   * local-field count.
   */
  public UserMedalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ImageView madelIcon, TextView madelName, ImageView madelSelect,
      ImageView madelTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.madelIcon = madelIcon;
    this.madelName = madelName;
    this.madelSelect = madelSelect;
    this.madelTag = madelTag;
  }

  /**
   * The implementation stores the value in mEntity, which getEntity then returns.
   */
  public abstract void setEntity(@Nullable Medal entity);

  @Nullable
  public Medal getEntity() {
    return mEntity;
  }

  public abstract void setIsSelect(boolean isSelect);

  public boolean getIsSelect() {
    return mIsSelect;
  }

  public abstract void setIsShowTag(boolean isShowTag);

  public boolean getIsShowTag() {
    return mIsShowTag;
  }

  @NonNull
  public static UserMedalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserMedalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserMedalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserMedalItemBinding>inflateInternal(inflater, R.layout.user_medal_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static UserMedalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserMedalItemBinding>inflateInternal(inflater, R.layout.user_medal_item, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated user_medal_item layout for the cast in the overload
   * below to succeed.
   */
  public static UserMedalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserMedalItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserMedalItemBinding)bind(component, view, R.layout.user_medal_item);
  }
}
