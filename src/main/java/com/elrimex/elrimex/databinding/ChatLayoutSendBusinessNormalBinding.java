/*
 * Declares typed handles to the views of the chat_layout_send_business_normal layout, the two
 * bindable variables, and static entry points that inflate the layout or attach to an existing
 * view. A concrete subclass implements setChatType and setEntity, and passes one view per final
 * field through the constructor.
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

public abstract class ChatLayoutSendBusinessNormalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView crown;

  /**
   * Binding of the included layout, whose own views and variables are reached through this field.
   */
  @NonNull
  public final ChatLayoutBusinessNormalBinding normalItem;

  @NonNull
  public final TextView shieldText;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView time;

  /**
   * Public bindable fields written by the subclass setters. The getters below only read them back.
   */
  @Bindable
  public Integer chatType;

  @Bindable
  public ChatLog entity;

  public ChatLayoutSendBusinessNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, ConstraintLayout content, ImageView crown,
      ChatLayoutBusinessNormalBinding normalItem, TextView shieldText, ImageView status,
      TextView time) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
    this.crown = crown;
    this.normalItem = normalItem;
    this.shieldText = shieldText;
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
  public static ChatLayoutSendBusinessNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the other one without a component fill in the default component from
    // DataBindingUtil. They then defer to the deprecated overloads, which do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatLayoutSendBusinessNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatLayoutSendBusinessNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout is inflated detached.
    return ViewDataBinding.<ChatLayoutSendBusinessNormalBinding>inflateInternal(inflater, R.layout.chat_layout_send_business_normal, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ChatLayoutSendBusinessNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatLayoutSendBusinessNormalBinding>inflateInternal(inflater, R.layout.chat_layout_send_business_normal, root, attachToRoot, component);
  }

  public static ChatLayoutSendBusinessNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatLayoutSendBusinessNormalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this type after a lookup by the layout id, so a view from
    // another layout fails the cast.
    return (ChatLayoutSendBusinessNormalBinding)bind(component, view, R.layout.chat_layout_send_business_normal);
  }
}
