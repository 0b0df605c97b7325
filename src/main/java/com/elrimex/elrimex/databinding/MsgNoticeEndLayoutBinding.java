/*
 * The typed view handle for msg_notice_end_layout, exposing a title text and two plain View
 * fields, line1 and line2, with no bindable variables. Inflate overloads without a component use
 * DataBindingUtil's default one before calling ViewDataBinding.inflateInternal with this layout
 * id. bind wraps an existing view the same way.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public abstract class MsgNoticeEndLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView title;

  /**
   * The fields are set once here and are final, so the same three views stay with this binding for
   * its lifetime.
   */
  public MsgNoticeEndLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line1, View line2, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.line2 = line2;
    this.title = title;
  }

  @NonNull
  public static MsgNoticeEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root, the layout's own layout params are not resolved against a parent. To keep
   * them, pass the list container here with attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static MsgNoticeEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MsgNoticeEndLayoutBinding>inflateInternal(inflater, R.layout.msg_notice_end_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MsgNoticeEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgNoticeEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MsgNoticeEndLayoutBinding>inflateInternal(inflater, R.layout.msg_notice_end_layout, null, false, component);
  }

  public static MsgNoticeEndLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgNoticeEndLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MsgNoticeEndLayoutBinding)bind(component, view, R.layout.msg_notice_end_layout);
  }
}
