/*
 * The typed view handle for the msg_item_notice_k row layout, exposing six non-null views and no
 * bindable variables. The static inflate overloads fill in the default binding component when none
 * is given, then call ViewDataBinding.inflateInternal with this layout's id. bind does the same
 * for a view already inflated. With no variables to set, callers fill the views directly through
 * these fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.elrimex.elrimex.R;

public abstract class MsgItemNoticeKBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView img;

  @NonNull
  public final EasySwipeMenuLayout layout;

  @NonNull
  public final ConstraintLayout middle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  /**
   * Views arrive already located in the tree, passed in by the subclass from its mapped array. No
   * field is checked for null here.
   */
  public MsgItemNoticeKBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView img, EasySwipeMenuLayout layout, ConstraintLayout middle,
      TextView name, TextView num) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.img = img;
    this.layout = layout;
    this.middle = middle;
    this.name = name;
    this.num = num;
  }

  @NonNull
  public static MsgItemNoticeKBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, which may be null. attachToRoot decides whether the new row is
   * added to root straight away.
   */
  @Deprecated
  @NonNull
  public static MsgItemNoticeKBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MsgItemNoticeKBinding>inflateInternal(inflater, R.layout.msg_item_notice_k, root, attachToRoot, component);
  }

  @NonNull
  public static MsgItemNoticeKBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgItemNoticeKBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MsgItemNoticeKBinding>inflateInternal(inflater, R.layout.msg_item_notice_k, null, false, component);
  }

  public static MsgItemNoticeKBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a msg_item_notice_k layout, because the result is cast to this
   * type.
   */
  @Deprecated
  public static MsgItemNoticeKBinding bind(@NonNull View view, @Nullable Object component) {
    return (MsgItemNoticeKBinding)bind(component, view, R.layout.msg_item_notice_k);
  }
}
