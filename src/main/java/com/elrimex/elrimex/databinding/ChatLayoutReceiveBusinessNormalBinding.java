/*
 * Abstract binding for the chat_layout_receive_business_normal layout. It holds final references
 * to the avatar, crown, name and time views, the content container and the nested normal-item
 * binding, plus the bindable chatType and entity. The constructor takes the views in one fixed
 * order, and the abstract setters are the way data enters. Every inflate and bind overload reaches
 * ViewDataBinding with this layout's resource id.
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

public abstract class ChatLayoutReceiveBusinessNormalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final TextView name;

  @NonNull
  public final ChatLayoutBusinessNormalBinding normalItem;

  @NonNull
  public final TextView time;

  /**
   * Protected, so only subclasses and classes in this package can assign it directly; getChatType
   * returns it as stored.
   */
  @Bindable
  protected Integer chatType;

  /**
   * May be null; getEntity hands back whatever value was last assigned.
   */
  @Bindable
  protected ChatLog entity;

  /**
   * Parameter order matters: the name view comes before the nested normal item, so each argument
   * must line up with its field.
   */
  public ChatLayoutReceiveBusinessNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, ConstraintLayout content, ImageView crown,
      TextView name, ChatLayoutBusinessNormalBinding normalItem, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
    this.crown = crown;
    this.name = name;
    this.normalItem = normalItem;
    this.time = time;
  }

  /**
   * Abstract, so the way a new value reaches the views is defined by the concrete subclass.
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

  @NonNull
  public static ChatLayoutReceiveBusinessNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Applies the default component and ends in the overload that inflates with no parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatLayoutReceiveBusinessNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatLayoutReceiveBusinessNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component overloads pass the same layout resource to inflateInternal and differ only in
    // the parent and attach arguments.
    return ViewDataBinding.<ChatLayoutReceiveBusinessNormalBinding>inflateInternal(inflater, R.layout.chat_layout_receive_business_normal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatLayoutReceiveBusinessNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatLayoutReceiveBusinessNormalBinding>inflateInternal(inflater, R.layout.chat_layout_receive_business_normal, null, false, component);
  }

  public static ChatLayoutReceiveBusinessNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatLayoutReceiveBusinessNormalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from this normal layout; a view from another layout is not
    // expected to yield this type.
    return (ChatLayoutReceiveBusinessNormalBinding)bind(component, view, R.layout.chat_layout_receive_business_normal);
  }
}
