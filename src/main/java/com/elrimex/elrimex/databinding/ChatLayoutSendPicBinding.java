/*
 * Abstract base for the sent-picture chat row binding: it holds nine views, including a progress
 * bar and a picture container, and the two bindable variables, plus static factories that inflate
 * or bind chat_layout_send_pic. The subclass supplies the setters and writes entity values into
 * these views. Factories without a component argument use DataBindingUtil's default component.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.ChatLog;

public abstract class ChatLayoutSendPicBinding extends ViewDataBinding {
  // variable values
  @Bindable
  public Integer mChatType;
  /**
   * The displayed entity; the shown subclass reads the picture, progress, shield text and flags
   * from it.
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
  public final ImageView pic;
  /**
   * The shown subclass sets this bar's progress and visibility from the entity's progress and
   * showProgressBar values.
   */
  @NonNull
  public final ProgressBar picBar;
  @NonNull
  public final ConstraintLayout picLayout;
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
   * The shown implementation only stores the value.
   */
  public abstract void setChatType(@Nullable Integer chatType);
  // init
  public ChatLayoutSendPicBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView avatar, @NonNull ConstraintLayout content,
      @NonNull ImageView crown, @NonNull ImageView pic, @NonNull ProgressBar picBar,
      @NonNull ConstraintLayout picLayout, @NonNull TextView shieldText, @NonNull ImageView status,
      @NonNull TextView time) {
    // The local field count tells ViewDataBinding how many observable fields the subclass watches;
    // the shown subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
    this.crown = crown;
    this.pic = pic;
    this.picBar = picBar;
    this.picLayout = picLayout;
    this.shieldText = shieldText;
    this.status = status;
    this.time = time;
  }
  @NonNull
  public static ChatLayoutSendPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ChatLayoutSendPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ChatLayoutSendPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, so the caller adds the returned root to a parent.
    return (ChatLayoutSendPicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chat_layout_send_pic, null, false, bindingComponent);
  }
  @NonNull
  @Deprecated
  public static ChatLayoutSendPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the row is added to root as part of inflation.
    return (ChatLayoutSendPicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chat_layout_send_pic, root, attachToRoot, bindingComponent);
  }
  public static ChatLayoutSendPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ChatLayoutSendPicBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (ChatLayoutSendPicBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.chat_layout_send_pic);
  }
}
