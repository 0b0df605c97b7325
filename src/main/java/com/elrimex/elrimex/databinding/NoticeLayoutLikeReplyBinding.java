/*
 * Declares the typed holder for the notice_layout_like_reply layout. It holds ten views: the
 * avatar, chaoban, crown and set images and the content, fromUser, fromUserReply, reply, time and
 * toUser texts. It also holds two bindable variables, a MessageNoticeAdapter as mModelView and a
 * ChatLog as mEntity. Static inflate and bind methods give the layout resource to ViewDataBinding,
 * which builds the concrete subclass. That subclass fills the view fields through the constructor
 * and implements both setters.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.MessageNoticeAdapter;
import com.elrimex.elrimex.communication.data.ChatLog;

public abstract class NoticeLayoutLikeReplyBinding extends ViewDataBinding {

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView chaoban;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final TextView fromUser;

  @NonNull
  public final TextView fromUserReply;

  @NonNull
  public final TextView reply;

  @NonNull
  public final ImageView set;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView toUser;

  /**
   * Read back through getModelView; written through the abstract setModelView, which the concrete
   * class implements.
   */
  @Bindable
  public MessageNoticeAdapter mModelView;

  /**
   * The ChatLog bound to this layout. Like mModelView, it is written through its abstract setter
   * and read through its getter.
   */
  @Bindable
  public ChatLog mEntity;

  /**
   * The view arguments follow the field order. _localFieldCount is the number of observable slots
   * the subclass reserves.
   */
  public NoticeLayoutLikeReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView chaoban, TextView content, ImageView crown, TextView fromUser,
      TextView fromUserReply, TextView reply, ImageView set, TextView time, TextView toUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.chaoban = chaoban;
    this.content = content;
    this.crown = crown;
    this.fromUser = fromUser;
    this.fromUserReply = fromUserReply;
    this.reply = reply;
    this.set = set;
    this.time = time;
    this.toUser = toUser;
  }

  /**
   * Both setters are abstract, so a binding obtained from inflate or bind is always a concrete
   * subclass that implements them.
   */
  public abstract void setModelView(@Nullable MessageNoticeAdapter MessageNoticeAdapter);

  @Nullable
  public MessageNoticeAdapter getModelView() {
    return mModelView;
  }

  public abstract void setEntity(@Nullable ChatLog ChatLog);

  @Nullable
  public ChatLog getEntity() {
    return mEntity;
  }

  @NonNull
  public static NoticeLayoutLikeReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which the deprecated overloads let a caller replace.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoticeLayoutLikeReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoticeLayoutLikeReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<NoticeLayoutLikeReplyBinding>inflateInternal(inflater, R.layout.notice_layout_like_reply, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NoticeLayoutLikeReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached.
    return ViewDataBinding.<NoticeLayoutLikeReplyBinding>inflateInternal(inflater, R.layout.notice_layout_like_reply, null, false, component);
  }

  public static NoticeLayoutLikeReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticeLayoutLikeReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from notice_layout_like_reply and casts it
    // to this type.
    return (NoticeLayoutLikeReplyBinding)bind(component, view, R.layout.notice_layout_like_reply);
  }
}
