/*
 * Declares the binding for the received-picture chat row. It holds the six views of layout
 * chat_layout_receive_pic as final fields, plus two bindable variables: a chat type and a ChatLog
 * entity. The setters for those variables are left abstract for a subclass, and the getters read
 * back the fields the subclass writes. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind; overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ChatLayoutReceivePicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView time;

  /**
   * Written by the subclass setter and read back by getChatType; null is allowed.
   */
  @Bindable
  public Integer mChatType;

  @Bindable
  public ChatLog mEntity;

  /**
   * The view arguments are stored unchanged; _localFieldCount goes to ViewDataBinding, which sizes
   * its tracking of observed fields from it.
   */
  public ChatLayoutReceivePicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ConstraintLayout content, ImageView crown, TextView name, ImageView pic,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
    this.crown = crown;
    this.name = name;
    this.pic = pic;
    this.time = time;
  }

  /**
   * ChatLayoutReceivePicBindingImpl implements this by saving the value, marking it dirty and
   * requesting a rebind, so the views change on the next binding pass rather than at once.
   */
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
  public static ChatLayoutReceivePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-taking overload, so the root view is created with no parent and
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatLayoutReceivePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatLayoutReceivePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates chat_layout_receive_pic; when attachToRoot is false, a given root only supplies
    // layout parameters.
    return ViewDataBinding.<ChatLayoutReceivePicBinding>inflateInternal(inflater, R.layout.chat_layout_receive_pic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatLayoutReceivePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and the view is not attached, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ChatLayoutReceivePicBinding>inflateInternal(inflater, R.layout.chat_layout_receive_pic, null, false, component);
  }

  public static ChatLayoutReceivePicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatLayoutReceivePicBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from chat_layout_receive_pic; the cast expects that layout.
    return (ChatLayoutReceivePicBinding)bind(component, view, R.layout.chat_layout_receive_pic);
  }
}
