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
import com.elrimex.elrimex.kotlin.api.response.Msg;
import com.elrimex.elrimex.kotlin.viewModel.MessageViewModel;

/**
 * Binding for R.layout.msg_item_chat_group_k. It exposes the layout's views by id and two bindable
 * variables, entity and viewModel. The subclass implements their setters.
 */
public abstract class MsgItemChatGroupKBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ConstraintLayout lay;

  @NonNull
  public final ConstraintLayout middle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final ConstraintLayout right;

  @NonNull
  public final TextView time;

  @Bindable
  public Msg mEntity;

  @Bindable
  public MessageViewModel mViewModel;

  /**
   * The caller resolves each view from the inflated tree and passes it in. _localFieldCount is the
   * number of observable fields this binding tracks.
   */
  public MsgItemChatGroupKBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView content, TextView delete, ConstraintLayout lay,
      ConstraintLayout middle, TextView name, TextView num, ConstraintLayout right, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
    this.delete = delete;
    this.lay = lay;
    this.middle = middle;
    this.name = name;
    this.num = num;
    this.right = right;
    this.time = time;
  }

  public abstract void setEntity(@Nullable Msg entity);

  @Nullable
  public Msg getEntity() {
    return mEntity;
  }

  public abstract void setViewModel(@Nullable MessageViewModel viewModel);

  @Nullable
  public MessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MsgItemChatGroupKBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so any binding adapters registered through it
    // apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgItemChatGroupKBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned root view is not
    // added to it.
    return ViewDataBinding.<MsgItemChatGroupKBinding>inflateInternal(inflater, R.layout.msg_item_chat_group_k, root, attachToRoot, component);
  }

  @NonNull
  public static MsgItemChatGroupKBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgItemChatGroupKBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container.
    return ViewDataBinding.<MsgItemChatGroupKBinding>inflateInternal(inflater, R.layout.msg_item_chat_group_k, null, false, component);
  }

  public static MsgItemChatGroupKBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgItemChatGroupKBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated msg_item_chat_group_k, because the result is cast
    // to this type.
    return (MsgItemChatGroupKBinding)bind(component, view, R.layout.msg_item_chat_group_k);
  }
}
