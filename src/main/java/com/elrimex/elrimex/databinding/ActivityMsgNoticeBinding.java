/*
 * Holds the four views of the activity_msg_notice layout (a RecyclerView, a
 * VerticalSwipeRefreshLayout, a title bar and a top blank view) and the static factories that
 * inflate or bind it. It has no bindable variables, so code using it reaches the views through the
 * final fields. Overloads without a component argument pass DataBindingUtil's default component to
 * deprecated ones, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_msg_notice.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

public abstract class ActivityMsgNoticeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout refreshView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View vTopBlank;

  /**
   * Each view is assigned once from what a subclass found in the layout; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public ActivityMsgNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView, VerticalSwipeRefreshLayout refreshView, TitleBar titleBar,
      View vTopBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.refreshView = refreshView;
    this.titleBar = titleBar;
    this.vTopBlank = vTopBlank;
  }

  @NonNull
  public static ActivityMsgNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMsgNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMsgNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets no layout params from a parent.
    return ViewDataBinding.<ActivityMsgNoticeBinding>inflateInternal(inflater, R.layout.activity_msg_notice, null, false, component);
  }

  /**
   * Wraps an existing activity_msg_notice tree instead of inflating a new one.
   */
  public static ActivityMsgNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMsgNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgNoticeBinding>inflateInternal(inflater, R.layout.activity_msg_notice, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityMsgNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.activity_msg_notice.
    return (ActivityMsgNoticeBinding)bind(component, view, R.layout.activity_msg_notice);
  }
}
