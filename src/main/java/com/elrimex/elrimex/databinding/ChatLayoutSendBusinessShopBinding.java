/*
 * Declares typed handles to the views of the chat_layout_send_business_shop layout, the bindable
 * chatType and entity fields, and static ways to inflate the layout or attach to an existing view.
 * A subclass implements the two setters and passes each mapped view through the constructor into
 * the final fields.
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

public abstract class ChatLayoutSendBusinessShopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final TextView shieldText;

  /**
   * Binding of the included shop layout, through which its views and variables are reached.
   */
  @NonNull
  public final ChatLayoutBusinessShopBinding shopItem;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView time;

  /**
   * Bindable fields set by the subclass setters and returned as they are by the getters.
   */
  @Bindable
  public Integer chatType;

  @Bindable
  public ChatLog entity;

  public ChatLayoutSendBusinessShopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, ConstraintLayout content, ImageView crown,
      TextView shieldText, ChatLayoutBusinessShopBinding shopItem, ImageView status, TextView time) {
    // _localFieldCount is the number of observed fields the subclass tracks, handed to the base
    // class.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
    this.crown = crown;
    this.shieldText = shieldText;
    this.shopItem = shopItem;
    this.status = status;
    this.time = time;
  }

  public abstract void setChatType(@Nullable Integer chatType);

  @Nullable
  public Integer getChatType() {
    return chatType;
  }

  public abstract void setEntity(@Nullable ChatLog entity);

  @Nullable
  public ChatLog getEntity() {
    return entity;
  }

  @NonNull
  public static ChatLayoutSendBusinessShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component take the default component from DataBindingUtil and forward to
    // the deprecated overloads that inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatLayoutSendBusinessShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatLayoutSendBusinessShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the inflated layout is left detached.
    return ViewDataBinding.<ChatLayoutSendBusinessShopBinding>inflateInternal(inflater, R.layout.chat_layout_send_business_shop, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ChatLayoutSendBusinessShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatLayoutSendBusinessShopBinding>inflateInternal(inflater, R.layout.chat_layout_send_business_shop, root, attachToRoot, component);
  }

  public static ChatLayoutSendBusinessShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatLayoutSendBusinessShopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding found for this layout id is cast to this type. A view from another layout fails
    // the cast.
    return (ChatLayoutSendBusinessShopBinding)bind(component, view, R.layout.chat_layout_send_business_shop);
  }
}
