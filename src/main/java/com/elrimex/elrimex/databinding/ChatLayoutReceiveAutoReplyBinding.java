/*
 * Holds typed references to the views of a received auto-reply chat row and declares its two
 * bindable values, chatType and entity, which a concrete subclass turns into view state. The
 * static inflate overloads create the row from its layout, and the bind overloads attach to a view
 * that is already inflated. Overloads without a component pass DataBindingUtil's default component
 * on to the deprecated overloads, which do the work through ViewDataBinding. The setters are
 * abstract and only they schedule a view refresh, so writing the public bindable fields directly
 * changes nothing on screen.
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

/**
 * Built only from views already found in the inflated hierarchy; every view field is final, so the
 * references stay fixed for the life of the binding.
 */
public abstract class ChatLayoutReceiveAutoReplyBinding extends ViewDataBinding {
  /**
   * A nested binding for the included auto-reply item layout, not a plain view; its bindings are
   * run at the end of each pass of this row.
   */
  @NonNull
  public final ChatLayoutAutoReplyItemBinding autoReplyItem;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  /**
   * Row type; the concrete binding shows the name only when this unboxes to 1, and null counts as
   * 0.
   */
  @Bindable
  public Integer chatType;

  /**
   * Chat record whose avatar and chat name fill the avatar and name views; null feeds null to
   * both.
   */
  @Bindable
  public ChatLog entity;

  public ChatLayoutReceiveAutoReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChatLayoutAutoReplyItemBinding autoReplyItem, ImageView avatar,
      ConstraintLayout content, ImageView crown, TextView name, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoReplyItem = autoReplyItem;
    this.avatar = avatar;
    this.content = content;
    this.crown = crown;
    this.name = name;
    this.time = time;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind instead of touching views
   * at once.
   */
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

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container itself.
   */
  @NonNull
  public static ChatLayoutReceiveAutoReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatLayoutReceiveAutoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatLayoutReceiveAutoReplyBinding>inflateInternal(inflater, R.layout.chat_layout_receive_auto_reply, null, false, component);
  }

  /**
   * root supplies the layout params; when attachToRoot is true the inflated row is also added to
   * root.
   */
  @NonNull
  public static ChatLayoutReceiveAutoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatLayoutReceiveAutoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatLayoutReceiveAutoReplyBinding>inflateInternal(inflater, R.layout.chat_layout_receive_auto_reply, root, attachToRoot, component);
  }

  /**
   * The view must have been inflated from this row's layout, because binding looks the layout up
   * by that id.
   */
  public static ChatLayoutReceiveAutoReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatLayoutReceiveAutoReplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ChatLayoutReceiveAutoReplyBinding)bind(component, view, R.layout.chat_layout_receive_auto_reply);
  }
}
