/*
 * Declares the views and bindable values of the chat_layout_send_business_coupon row, plus the
 * static ways to inflate or bind it. Each overload lacking a component passes DataBindingUtil's
 * default component to a fuller overload. That overload calls inflateInternal or bind with this
 * layout id. Subclasses implement setChatType and setEntity, which store into mChatType and
 * mEntity; the getters read these back.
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
import com.elrimex.elrimex.communication.data.ChatLog;

public abstract class ChatLayoutSendBusinessCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Binding of the included coupon layout, driven through this row's binding.
   */
  @NonNull
  public final ChatLayoutBusinessCouponBinding couponItem;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final TextView shieldText;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView time;

  /**
   * Values bound into the row; either may be null until set.
   */
  @Bindable
  public Integer mChatType;

  @Bindable
  public ChatLog mEntity;

  /**
   * A subclass supplies these views from its bindings array in exactly this order.
   * _localFieldCount is the number of observable fields it tracks.
   */
  public ChatLayoutSendBusinessCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, ConstraintLayout content,
      ChatLayoutBusinessCouponBinding couponItem, ImageView crown, TextView shieldText,
      ImageView status, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
    this.couponItem = couponItem;
    this.crown = crown;
    this.shieldText = shieldText;
    this.status = status;
    this.time = time;
  }

  public abstract void setChatType(@Nullable Integer chatType);

  @Nullable
  public Integer getChatType() {
    return mChatType;
  }

  public abstract void setEntity(@Nullable ChatLog entity);

  @Nullable
  public ChatLog getEntity() {
    return mEntity;
  }

  @NonNull
  public static ChatLayoutSendBusinessCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated row to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatLayoutSendBusinessCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatLayoutSendBusinessCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With no parent and attachToRoot false, the row is inflated detached.
    return ViewDataBinding.<ChatLayoutSendBusinessCouponBinding>inflateInternal(inflater, R.layout.chat_layout_send_business_coupon, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ChatLayoutSendBusinessCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ChatLayoutSendBusinessCouponBinding>inflateInternal(inflater, R.layout.chat_layout_send_business_coupon, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ChatLayoutSendBusinessCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatLayoutSendBusinessCouponBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // view must be the root of chat_layout_send_business_coupon for the cast to hold.
    return (ChatLayoutSendBusinessCouponBinding)bind(_bindingComponent, view, R.layout.chat_layout_send_business_coupon);
  }
}
