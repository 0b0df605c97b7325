/*
 * Declares the binding type for notice_layout_notice: it exposes one TextView, holds a ChatLog
 * variable that subclasses set through setEntity, and offers static factories. The inflate
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those inflate the layout and build the binding through inflateInternal. bind wraps a
 * view that already exists instead of inflating a new one.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

/**
 * Views of R.layout.notice_layout_notice.
 */
public abstract class NoticeLayoutNoticeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView content;

  @Bindable
  protected com.elrimex.elrimex.communication.data.ChatLog mEntity;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected NoticeLayoutNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  public abstract void setEntity(@Nullable com.elrimex.elrimex.communication.data.ChatLog entity);

  @Nullable
  public com.elrimex.elrimex.communication.data.ChatLog getEntity() {
    return mEntity;
  }

  @NonNull
  public static NoticeLayoutNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoticeLayoutNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned binding's root is
    // not added to it.
    return ViewDataBinding.<NoticeLayoutNoticeBinding>inflateInternal(inflater, R.layout.notice_layout_notice, root, attachToRoot, component);
  }

  @NonNull
  public static NoticeLayoutNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoticeLayoutNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without parent layout params and
    // stays detached.
    return ViewDataBinding.<NoticeLayoutNoticeBinding>inflateInternal(inflater, R.layout.notice_layout_notice, null, false, component);
  }

  public static NoticeLayoutNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticeLayoutNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of notice_layout_notice; the cast relies on the binding found
    // for that layout id.
    return (NoticeLayoutNoticeBinding)bind(component, view, R.layout.notice_layout_notice);
  }
}
