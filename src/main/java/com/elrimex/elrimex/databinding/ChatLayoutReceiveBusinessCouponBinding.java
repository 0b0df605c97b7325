/*
 * Holds typed references to the views of a received business coupon chat row and declares three
 * bindable values: entity for sender details, coupon for the offer and chatType for name
 * visibility. The coupon card is a nested binding of an included layout, exposed as couponItem.
 * The inflate overloads create the row from its layout, and the bind overloads attach to an
 * existing view. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which call ViewDataBinding. The abstract setters are the only way to get the
 * views refreshed.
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
import com.elrimex.elrimex.model.ChatBusinessModel;

/**
 * Built only from views already found in the inflated hierarchy; the view references are final and
 * never change after construction.
 */
public abstract class ChatLayoutReceiveBusinessCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout content;

  /**
   * A nested binding for the included coupon card; its bindings run at the end of each pass of
   * this row.
   */
  @NonNull
  public final ChatLayoutBusinessCouponBinding couponItem;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  /**
   * Chat record supplying avatar and chat name; null passes null to both helpers.
   */
  @Bindable
  public ChatLog entity;

  /**
   * Offer shown on the row; its pay value picks the action button text, and null is handled like a
   * coupon with no price.
   */
  @Bindable
  public ChatBusinessModel.Coupon coupon;

  /**
   * Name is visible only when this unboxes to 1; null unboxes to 0 and hides it.
   */
  @Bindable
  public Integer chatType;

  public ChatLayoutReceiveBusinessCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, ConstraintLayout content,
      ChatLayoutBusinessCouponBinding couponItem, ImageView crown, TextView name, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
    this.couponItem = couponItem;
    this.crown = crown;
    this.name = name;
    this.time = time;
  }

  /**
   * Implementations mark the value dirty and request a rebind; views change on the next pass, not
   * in the call.
   */
  public abstract void setEntity(@Nullable ChatLog entity);

  @Nullable
  public ChatLog getEntity() {
    return entity;
  }

  public abstract void setCoupon(@Nullable ChatBusinessModel.Coupon coupon);

  @Nullable
  public ChatBusinessModel.Coupon getCoupon() {
    return coupon;
  }

  public abstract void setChatType(@Nullable Integer chatType);

  @Nullable
  public Integer getChatType() {
    return chatType;
  }

  /**
   * Inflates with no parent; the caller adds the returned root to a container.
   */
  @NonNull
  public static ChatLayoutReceiveBusinessCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatLayoutReceiveBusinessCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatLayoutReceiveBusinessCouponBinding>inflateInternal(inflater, R.layout.chat_layout_receive_business_coupon, null, false, component);
  }

  /**
   * root gives layout params; attachToRoot true also adds the row to root.
   */
  @NonNull
  public static ChatLayoutReceiveBusinessCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatLayoutReceiveBusinessCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatLayoutReceiveBusinessCouponBinding>inflateInternal(inflater, R.layout.chat_layout_receive_business_coupon, root, attachToRoot, component);
  }

  /**
   * The view must come from this row's layout, because binding resolves it by that layout id.
   */
  public static ChatLayoutReceiveBusinessCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatLayoutReceiveBusinessCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ChatLayoutReceiveBusinessCouponBinding)bind(component, view, R.layout.chat_layout_receive_business_coupon);
  }
}
