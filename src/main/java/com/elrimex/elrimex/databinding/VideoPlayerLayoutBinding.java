/*
 * Holds the two views of the video_player_layout layout: the TopToBottomFinishLayout stored as
 * layout_2 and the JZVideoPlayerStandard stored as videoPlayer. Its static methods obtain a
 * binding by inflating the layout or by wrapping an existing view. Overloads without a component
 * use DataBindingUtil's default and forward to the component-taking ones, which pass
 * R.layout.video_player_layout to ViewDataBinding.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JZVideoPlayerStandard;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TopToBottomFinishLayout;

public abstract class VideoPlayerLayoutBinding extends ViewDataBinding {
  /**
   * The field keeps the underscore name layout_2, while the constructor parameter is called
   * layout2.
   */
  @NonNull
  public final TopToBottomFinishLayout layout_2;

  @NonNull
  public final JZVideoPlayerStandard videoPlayer;

  /**
   * Both views are resolved by the subclass before this constructor runs.
   */
  public VideoPlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopToBottomFinishLayout layout2, JZVideoPlayerStandard videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout_2 = layout2;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a parentless, detached tree through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned root view has no parent yet.
    return ViewDataBinding.<VideoPlayerLayoutBinding>inflateInternal(inflater, R.layout.video_player_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoPlayerLayoutBinding>inflateInternal(inflater, R.layout.video_player_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VideoPlayerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoPlayerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view under R.layout.video_player_layout and casts it.
    return (VideoPlayerLayoutBinding)bind(component, view, R.layout.video_player_layout);
  }
}
