/*
 * Declares the typed view handles and the two bindable variables for the chat_layout_send_share
 * layout: avatar, status and crown images, shield text and time labels, the content container, and
 * the binding of an included share-item layout. Callers get an instance through inflate or bind,
 * then pass in a ChatLog entity and a chat type. The setters are abstract, so a concrete subclass
 * decides when and how those values reach the views.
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

public abstract class ChatLayoutSendShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final ChatLayoutShareItemBinding shareItem;

  @NonNull
  public final TextView shieldText;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView time;

  /**
   * Read back through getChatType; it is written only by the abstract setter, so the subclass
   * decides whether a rebind follows.
   */
  @Bindable
  public Integer mChatType;

  @Bindable
  public ChatLog mEntity;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks; the
   * views arrive already resolved from the inflated hierarchy.
   */
  public ChatLayoutSendShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ConstraintLayout content, ImageView crown,
      ChatLayoutShareItemBinding shareItem, TextView shieldText, ImageView status, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
    this.crown = crown;
    this.shareItem = shareItem;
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
  public static ChatLayoutSendShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatLayoutSendShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatLayoutSendShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the chat_layout_send_share layout id, so renaming the
    // layout means changing this id and the one in bind.
    return ViewDataBinding.<ChatLayoutSendShareBinding>inflateInternal(inflater, R.layout.chat_layout_send_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatLayoutSendShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatLayoutSendShareBinding>inflateInternal(inflater, R.layout.chat_layout_send_share, null, false, component);
  }

  public static ChatLayoutSendShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatLayoutSendShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class lookup for view under this layout id; view is expected to be the root
    // of that layout.
    return (ChatLayoutSendShareBinding)bind(component, view, R.layout.chat_layout_send_share);
  }
}
