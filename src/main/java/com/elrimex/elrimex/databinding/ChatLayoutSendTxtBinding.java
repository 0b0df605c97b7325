/*
 * Declares the typed view handles and the two bindable variables for the chat_layout_send_txt
 * layout. It holds avatar, status and crown images, shield text and time labels, a txtLayout text
 * view and the content container, with no included binding. Instances come from inflate or bind.
 * The entity and chat type are set through abstract setters that a concrete subclass implements.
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

public abstract class ChatLayoutSendTxtBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final TextView shieldText;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView time;

  /**
   * A plain TextView rather than an included binding, so this row has no child binding to forward
   * invalidation or a lifecycle owner to.
   */
  @NonNull
  public final TextView txtLayout;

  /**
   * Exposed through getChatType; writes go through the abstract setter, so any rebind is up to the
   * subclass.
   */
  @Bindable
  public Integer mChatType;

  @Bindable
  public ChatLog mEntity;

  /**
   * Views are passed by position, with txtLayout last, so a subclass must supply them in this
   * order.
   */
  public ChatLayoutSendTxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ConstraintLayout content, ImageView crown, TextView shieldText,
      ImageView status, TextView time, TextView txtLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
    this.crown = crown;
    this.shieldText = shieldText;
    this.status = status;
    this.time = time;
    this.txtLayout = txtLayout;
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
  public static ChatLayoutSendTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatLayoutSendTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatLayoutSendTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path uses the chat_layout_send_txt id, which must match the id in bind.
    return ViewDataBinding.<ChatLayoutSendTxtBinding>inflateInternal(inflater, R.layout.chat_layout_send_txt, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatLayoutSendTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatLayoutSendTxtBinding>inflateInternal(inflater, R.layout.chat_layout_send_txt, null, false, component);
  }

  public static ChatLayoutSendTxtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatLayoutSendTxtBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class lookup for view under this layout id; view should be that layout's
    // root.
    return (ChatLayoutSendTxtBinding)bind(component, view, R.layout.chat_layout_send_txt);
  }
}
