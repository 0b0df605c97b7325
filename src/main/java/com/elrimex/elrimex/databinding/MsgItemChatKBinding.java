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
import com.elrimex.elrimex.view.MedalListItemViewK;

/**
 * Binding for R.layout.msg_item_chat_k. It exposes thirteen views and four bindable variables:
 * showCrown, crown, entity and viewModel. The subclass implements their setters.
 */
public abstract class MsgItemChatKBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView chaoban;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView crownImg;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ConstraintLayout lay;

  @NonNull
  public final MedalListItemViewK medal;

  @NonNull
  public final ConstraintLayout middle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final ConstraintLayout right;

  @NonNull
  public final TextView stick;

  @NonNull
  public final TextView time;

  /**
   * Boxed value. When binding, null is treated as false, which hides the crown image.
   */
  @Bindable
  public Boolean mShowCrown;

  /**
   * Passed as is to the image loader for crownImg.
   */
  @Bindable
  public String mCrown;

  @Bindable
  public Msg mEntity;

  @Bindable
  public MessageViewModel mViewModel;

  /**
   * The caller resolves each view from the inflated tree. The argument order must match the field
   * order expected by the subclass's bindings array.
   */
  public MsgItemChatKBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView chaoban, TextView content, ImageView crownImg, TextView delete,
      ConstraintLayout lay, MedalListItemViewK medal, ConstraintLayout middle, TextView name,
      TextView num, ConstraintLayout right, TextView stick, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.chaoban = chaoban;
    this.content = content;
    this.crownImg = crownImg;
    this.delete = delete;
    this.lay = lay;
    this.medal = medal;
    this.middle = middle;
    this.name = name;
    this.num = num;
    this.right = right;
    this.stick = stick;
    this.time = time;
  }

  public abstract void setShowCrown(@Nullable Boolean showCrown);

  @Nullable
  public Boolean getShowCrown() {
    return mShowCrown;
  }

  public abstract void setCrown(@Nullable String crown);

  @Nullable
  public String getCrown() {
    return mCrown;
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
  public static MsgItemChatKBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so any binding adapters registered through it
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgItemChatKBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned view is not
    // added to it.
    return ViewDataBinding.<MsgItemChatKBinding>inflateInternal(inflater, R.layout.msg_item_chat_k, root, attachToRoot, component);
  }

  @NonNull
  public static MsgItemChatKBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgItemChatKBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container.
    return ViewDataBinding.<MsgItemChatKBinding>inflateInternal(inflater, R.layout.msg_item_chat_k, null, false, component);
  }

  public static MsgItemChatKBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgItemChatKBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated msg_item_chat_k, because the result is cast to this
    // type.
    return (MsgItemChatKBinding)bind(component, view, R.layout.msg_item_chat_k);
  }
}
