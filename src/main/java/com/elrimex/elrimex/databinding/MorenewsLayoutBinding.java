/*
 * Holds typed references to the eight views of morenews_layout, among them a RecyclerView inside a
 * VerticalSwipeRefreshLayout, an empty-state RelativeLayout and the title controls. The static
 * factories create or attach a binding for that layout. Each factory without a component argument
 * adds DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload of the same
 * shape, which calls ViewDataBinding with R.layout.morenews_layout.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

public abstract class MorenewsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addBtn;

  @NonNull
  public final LinearLayout forumLeftBtnLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout mRefreshLayout;

  @NonNull
  public final ImageView myFeedRefresh;

  @NonNull
  public final RelativeLayout noPublishLayout;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView titleText;

  /**
   * The eight references are final and set once; the order of the parameters is what an
   * implementation's constructor must follow when it passes views up from its slot array.
   */
  public MorenewsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addBtn, LinearLayout forumLeftBtnLayout, RecyclerView mRecyclerView,
      VerticalSwipeRefreshLayout mRefreshLayout, ImageView myFeedRefresh,
      RelativeLayout noPublishLayout, ImageView shareBtn, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.forumLeftBtnLayout = forumLeftBtnLayout;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.myFeedRefresh = myFeedRefresh;
    this.noPublishLayout = noPublishLayout;
    this.shareBtn = shareBtn;
    this.titleText = titleText;
  }

  @NonNull
  public static MorenewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged, so a true attachToRoot adds the inflated views
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MorenewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller gets a detached root to add itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a morenews_layout inflation, because the base bind is told that
   * layout id and its result is cast to this type.
   */
  public static MorenewsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MorenewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MorenewsLayoutBinding>inflateInternal(inflater, R.layout.morenews_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MorenewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot; no layout parameters come from a parent.
    return ViewDataBinding.<MorenewsLayoutBinding>inflateInternal(inflater, R.layout.morenews_layout, null, false, component);
  }

  @Deprecated
  public static MorenewsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MorenewsLayoutBinding)bind(component, view, R.layout.morenews_layout);
  }
}
