/*
 * Abstract holder for the views of the chat_layout_receive_business_designer layout and for its
 * two bindable inputs, chatType and entity. A subclass constructor supplies, once, final
 * references to the avatar, crown, name and time views, the content container and the nested
 * designer-item binding. Every inflate and bind overload resolves to the same layout resource
 * through ViewDataBinding. Callers then feed data through the abstract setters.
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

public abstract class ChatLayoutReceiveBusinessDesignerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final ChatLayoutBusinessDesignerBinding designerItem;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  /**
   * Public and written by the subclass setter; the getter returns whatever was last stored, null
   * included.
   */
  @Bindable
  public Integer mChatType;

  @Bindable
  public ChatLog mEntity;

  public ChatLayoutReceiveBusinessDesignerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, ConstraintLayout content, ImageView crown,
      ChatLayoutBusinessDesignerBinding designerItem, TextView name, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
    this.crown = crown;
    this.designerItem = designerItem;
    this.name = name;
    this.time = time;
  }

  /**
   * Abstract so that the concrete subclass can store the value and schedule a rebind of the views.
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
  public static ChatLayoutReceiveBusinessDesignerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component and, through the component overload, inflates with no
    // parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatLayoutReceiveBusinessDesignerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatLayoutReceiveBusinessDesignerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both component overloads name the same layout resource, so the parented and parentless paths
    // yield the same binding type.
    return ViewDataBinding.<ChatLayoutReceiveBusinessDesignerBinding>inflateInternal(inflater, R.layout.chat_layout_receive_business_designer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatLayoutReceiveBusinessDesignerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChatLayoutReceiveBusinessDesignerBinding>inflateInternal(inflater, R.layout.chat_layout_receive_business_designer, null, false, component);
  }

  public static ChatLayoutReceiveBusinessDesignerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatLayoutReceiveBusinessDesignerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; a view from another layout is not
    // expected to yield this type.
    return (ChatLayoutReceiveBusinessDesignerBinding)bind(component, view, R.layout.chat_layout_receive_business_designer);
  }
}
