/*
 * Abstract base for the sent-GIF chat row binding: it holds the row's seven views and its two
 * bindable variables, and offers static factories that inflate or bind the chat_layout_send_gif
 * layout. A concrete subclass implements the two setters and the view updates. Factories without a
 * component argument pass DataBindingUtil's default component.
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

public abstract class ChatLayoutSendGifBinding extends ViewDataBinding {
  // variable values
  @Bindable
  public Integer mChatType;
  /**
   * The displayed entity; the shown subclass reads avatar, shield text and status flags from it.
   */
  @Bindable
  public ChatLog mEntity;
  // views
  @NonNull
  public final ImageView avatar;
  @NonNull
  public final ConstraintLayout content;
  @NonNull
  public final ImageView crown;
  @NonNull
  public final ImageView gif;
  @NonNull
  public final TextView shieldText;
  @NonNull
  public final ImageView status;
  @NonNull
  public final TextView time;
  @Nullable
  public ChatLog getEntity() {
    return mEntity;
  }
  /**
   * The shown implementation stores the entity, sets its dirty bit and requests a rebind.
   */
  public abstract void setEntity(@Nullable ChatLog entity);
  @Nullable
  public Integer getChatType() {
    return mChatType;
  }
  /**
   * The shown implementation only stores the value and schedules no rebind.
   */
  public abstract void setChatType(@Nullable Integer chatType);
  // init
  public ChatLayoutSendGifBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView avatar, @NonNull ConstraintLayout content,
      @NonNull ImageView crown, @NonNull ImageView gif, @NonNull TextView shieldText,
      @NonNull ImageView status, @NonNull TextView time) {
    // The local field count tells ViewDataBinding how many observable fields the subclass watches;
    // the shown subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
    this.crown = crown;
    this.gif = gif;
    this.shieldText = shieldText;
    this.status = status;
    this.time = time;
  }
  @NonNull
  public static ChatLayoutSendGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ChatLayoutSendGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ChatLayoutSendGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return (ChatLayoutSendGifBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chat_layout_send_gif, null, false, bindingComponent);
  }
  @NonNull
  @Deprecated
  public static ChatLayoutSendGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated row is added to root during inflation.
    return (ChatLayoutSendGifBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chat_layout_send_gif, root, attachToRoot, bindingComponent);
  }
  public static ChatLayoutSendGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ChatLayoutSendGifBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (ChatLayoutSendGifBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.chat_layout_send_gif);
  }
}
