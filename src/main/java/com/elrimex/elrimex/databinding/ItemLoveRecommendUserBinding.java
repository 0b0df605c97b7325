/*
 * Exposes the views of item_love_recommend_user, three ImageViews and two TextViews, with two
 * bindable inputs: a LoveUserEntity and a pay-user flag. The inflate overloads call
 * inflateInternal with that layout, and the bind overloads attach to a view already inflated from
 * it. The short forms use DataBindingUtil.getDefaultComponent(). Both setters are abstract, so the
 * subclass decides how the entity and flag reach the views; the getters return the stored values.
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
import com.elrimex.elrimex.communication.data.LoveUserEntity;

public abstract class ItemLoveRecommendUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarBg2;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView name;

  /**
   * Stays null until setEntity is called.
   */
  @Bindable
  public LoveUserEntity mEntity;

  /**
   * Stays false until setIsPayUser is called, since a boolean field starts false.
   */
  @Bindable
  public boolean mIsPayUser;

  /**
   * The views are stored in the order received; the constructor does no lookup of its own.
   */
  public ItemLoveRecommendUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, ImageView avatarBg2, ImageView bg, TextView des,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarBg2 = avatarBg2;
    this.bg = bg;
    this.des = des;
    this.name = name;
  }

  public abstract void setEntity(@Nullable LoveUserEntity entity);

  public abstract void setIsPayUser(boolean isPayUser);

  @Nullable
  public LoveUserEntity getEntity() {
    return mEntity;
  }

  public boolean getIsPayUser() {
    return mIsPayUser;
  }

  @NonNull
  public static ItemLoveRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLoveRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoveRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; when it is false, root, if any, only
    // supplies layout parameters.
    return ViewDataBinding.<ItemLoveRecommendUserBinding>inflateInternal(inflater, R.layout.item_love_recommend_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLoveRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is unattached.
    return ViewDataBinding.<ItemLoveRecommendUserBinding>inflateInternal(inflater, R.layout.item_love_recommend_user, null, false, component);
  }

  public static ItemLoveRecommendUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoveRecommendUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding by the item_love_recommend_user layout id and casts it to this type.
    return (ItemLoveRecommendUserBinding)bind(component, view, R.layout.item_love_recommend_user);
  }
}
