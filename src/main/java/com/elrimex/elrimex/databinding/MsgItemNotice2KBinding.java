/*
 * The typed view handle for the msg_item_notice_2_k row layout. It holds eleven non-null view
 * fields and two bindable variables, a Msg entity and a MessageViewModel. Every static inflate and
 * bind method ends in ViewDataBinding, which returns the binding for this layout cast to this
 * type. Callers set the two variables through the abstract setters, and the subclass turns them
 * into view updates on its next rebind.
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

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.api.response.Msg;
import com.elrimex.elrimex.kotlin.viewModel.MessageViewModel;

public abstract class MsgItemNotice2KBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setEntity, and executeBindings in the subclass reads it.
   * Assigning this field directly sets no dirty flag, so no rebind follows.
   */
  @Bindable
  public Msg mEntity;

  @Bindable
  public MessageViewModel mViewModel;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ConstraintLayout l;

  @NonNull
  public final EasySwipeMenuLayout layout;

  @NonNull
  public final TextView medalIcon;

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

  /**
   * Receives views already found in the inflated tree, which the subclass passes in from its
   * mapped array. _localFieldCount is the number of observed fields and is zero from the subclass.
   */
  public MsgItemNotice2KBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView content, TextView delete, ConstraintLayout l,
      EasySwipeMenuLayout layout, TextView medalIcon, ConstraintLayout middle, TextView name,
      TextView num, ConstraintLayout right, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
    this.delete = delete;
    this.l = l;
    this.layout = layout;
    this.medalIcon = medalIcon;
    this.middle = middle;
    this.name = name;
    this.num = num;
    this.right = right;
    this.time = time;
  }

  /**
   * Implementations store the value, set its dirty bit and schedule a rebind. Null is allowed, and
   * a null entity leaves the delete view visible.
   */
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

  /**
   * Supplies the process-wide default binding component; the four-argument form below does the
   * inflation.
   */
  @NonNull
  public static MsgItemNotice2KBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgItemNotice2KBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MsgItemNotice2KBinding>inflateInternal(inflater, R.layout.msg_item_notice_2_k, root, attachToRoot, component);
  }

  @NonNull
  public static MsgItemNotice2KBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgItemNotice2KBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MsgItemNotice2KBinding>inflateInternal(inflater, R.layout.msg_item_notice_2_k, null, false, component);
  }

  /**
   * The view must come from the msg_item_notice_2_k layout, because the result is cast to this
   * type.
   */
  public static MsgItemNotice2KBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgItemNotice2KBinding bind(@NonNull View view, @Nullable Object component) {
    return (MsgItemNotice2KBinding)bind(component, view, R.layout.msg_item_notice_2_k);
  }
}
